/*
 * Forwards view layout changes to a script function. Each call passes the listener, the view and
 * all eight new and old edge values, combined with a bound argument list. With immediate set, the
 * function runs inside the layout callback. Otherwise a DeferredLayoutCall carrying the prepared
 * arguments is posted through the bridge. Any throwable is reported through ErrorReporter with the
 * function's name and is not rethrown. The private decryptString helper builds text from a char
 * table under DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

	@Override
	public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
		// Building arguments, calling and posting all run inside this try, so a failure never
		// leaves onLayoutChange as an exception.
		try {
			// The argument list is built once, so the immediate path and the deferred path see the
			// same values.
			final List arguments = ViewEventHandler.callArguments(bound, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
			if (immediate) {
				function.call(callContext, bridge, arguments);
				return;
			}
			bridge.post(new DeferredLayoutCall(this, arguments));
		} catch (final Throwable e) {
			// The message is a decoded prefix followed by the function name. The empty raw
			// argument with useBytes set sends decoding down the byte branch.
			ErrorReporter.report(bridge.getLogContext(), new StringBuilder().append(decryptString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern()).append(function.getName()).toString(), e);
			return;
		}
	}

	final JsFunction function;

	final CallContext callContext;

	final BridgeContext bridge;

	private List bound;

	private boolean immediate;

	LayoutChangeListener(final ViewEventHandler handler, final List bound, final boolean immediate, final JsFunction function, final CallContext callContext, final BridgeContext bridge) {
		this.bound = bound;
		this.immediate = immediate;
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
	}

	/**
	 * Subtracted from each looked-up table entry to give the output char; it is read into shift
	 * once per call.
	 */
	private static int tableOffset = 105;

	// Decodes a string by reversing its input and mapping each value through the char table.
	private static String decryptString(String encoded, int delta, int[] codes, String raw) {
		try {
			// ISO-8859-1 maps each char to exactly one byte, so the byte count equals the string
			// length.
			byte[] bytes = raw != null ? raw.getBytes("ISO-8859-1") : null;
			char[] chars = encoded != null ? encoded.toCharArray() : null;
			synchronized (DecodeState.lock) {
				int code;
				char[] result;
				char[] table = charTable;
				int shift = tableOffset;
				// The branches are checked in order: bytes first, then chars, then the int codes.
				// Only one branch runs, so the inputs for the other branches may be null.
				if (useBytes) {
					int length = bytes.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						// Input is read back to front; with length 3, output position 0 reads
						// input position 2 and output position 2 reads input position 0. Bytes are
						// signed, so the code can be negative before delta is added.
						code = bytes[length - 1 - DecodeState.index];
						result[DecodeState.index] = (char) (table[code + delta] - shift);
						DecodeState.index += 1;
					}
					return new String(result);
				}
				if (useChars) {
					int length = chars.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						code = chars[length - 1 - DecodeState.index];
						// Unlike the byte branch, the char and int branches subtract delta from
						// the code before the table lookup.
						result[DecodeState.index] = (char) (table[code - delta] - shift);
						DecodeState.index += 1;
					}
					return new String(result);
				} else {
					int length = codes.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						code = codes[length - 1 - DecodeState.index];
						result[DecodeState.index] = (char) (table[code - delta] - shift);
						DecodeState.index += 1;
					}
					return new String(result);
				}
			}
		} catch (Throwable e) {
			// Any failure, including one from getBytes or an out-of-range table index, is rethrown
			// as is without being wrapped.
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static boolean useBytes = true;

	private static int sequence = 1;

	private static int index = 0;

	private static char[] charTable = {};

	private static boolean useChars = true;

}
