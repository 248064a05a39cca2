package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {

	@Override
	public final void onLayoutChange(final View panel, final int panelLeft, final int panelTop, final int panelRight, final int panelBottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
		try {
			final List arguments = ViewEventHandler.callArguments(handlers, new Object[]{this, panel, panelLeft, panelTop, panelRight, panelBottom, oldLeft, oldTop, oldRight, oldBottom});
			if (immediate) {
				function.call(callContext, bridge, arguments);
				return;
			}
			bridge.post(new DeferredLayoutCall(this, arguments));
		} catch (final Throwable e) {
			ErrorReporter.report(bridge.getLogContext(), new StringBuilder().append(decryptString(null, 127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, "").intern()).append(function.getName()).toString(), e);
			return;
		}
	}

	final JsFunction function;

	final CallContext callContext;

	final BridgeContext bridge;

	private List handlers;

	private boolean immediate;

	LayoutChangeListener(final ViewEventHandler handler, final List handlers, final boolean immediate, final JsFunction function, final CallContext callContext, final BridgeContext bridge) {
		this.handlers = handlers;
		this.immediate = immediate;
		this.function = function;
		this.callContext = callContext;
		this.bridge = bridge;
	}

	private static int delayKey = 105;

	// Decodes an obfuscated string by reversing its input and mapping each value through the char table.
	private static String decryptString(String str, int delta, int[] keys, String password) {
		try {
			byte[] passBytes = password != null ? password.getBytes("ISO-8859-1") : null;
			char[] chars = str != null ? str.toCharArray() : null;
			synchronized (DecodeState.lock) {
				int val;
				char[] result;
				char[] table = charTable;
				int delay = delayKey;
				if (useOffset) {
					int length = passBytes.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						val = passBytes[length - 1 - DecodeState.index];
						result[DecodeState.index] = (char) (table[val + delta] - delay);
						DecodeState.index += 1;
					}
					return new String(result);
				}
				if (useReverse) {
					int length = chars.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						val = chars[length - 1 - DecodeState.index];
						result[DecodeState.index] = (char) (table[val - delta] - delay);
						DecodeState.index += 1;
					}
					return new String(result);
				} else {
					int length = keys.length;
					DecodeState.length = length;
					result = new char[length];
					DecodeState.index = 0;
					while (DecodeState.index < DecodeState.length) {
						val = keys[length - 1 - DecodeState.index];
						result[DecodeState.index] = (char) (table[val - delta] - delay);
						DecodeState.index += 1;
					}
					return new String(result);
				}
			}
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static boolean useOffset = true;

	private static int sequence = 1;

	private static int index = 0;

	private static char[] charTable = {};

	private static boolean useReverse = true;

}
