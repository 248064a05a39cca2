/*
 * Lets script code read the current session, request, environment, activity, configuration and
 * timestamp from a BridgeContext, send events, register a result callback and forward named calls
 * to the SDK core. Most getters are one-line delegations to bridge.getRequest() or
 * bridge.getEnvironment(). Methods that take a List<Object> read script arguments by position
 * through the unqualified getArgument and getArgumentsFrom helpers. The private decrypt helper
 * shares the static XorDecoderState fields with any other user of that state, so all of its work
 * runs under XorDecoderState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends BaseJsApi {
	// Decodes a hidden string literal with the class key.
	private static String decrypt(String input, int salt) {
		// A null input passes a null array on to XorDecoderState.prepare.
		char[] chars = input != null ? input.toCharArray() : null;
		String result;
		// The index and offset counters are shared static fields, so without this lock concurrent
		// decodes would overwrite each other's loop position.
		synchronized (XorDecoderState.lock) {
			char[] decoded = XorDecoderState.prepare(key, chars, salt);
			// The first four chars of the prepared array serve as a repeating mask, so decoding
			// starts after them.
			XorDecoderState.index = 4;
			while (XorDecoderState.index < decoded.length) {
				XorDecoderState.offset = XorDecoderState.index - 4;
				// Each char is XORed with mask char index % 4 and with its zero-based position
				// times key; for example, index 6 uses mask char 2 and offset 2.
				decoded[XorDecoderState.index] = (char) (int) (decoded[XorDecoderState.index] ^ decoded[XorDecoderState.index % 4] ^ XorDecoderState.offset * key);
				XorDecoderState.index++;
			}
			// The returned string leaves out the four mask chars, so it is four chars shorter than
			// the prepared array.
			result = new String(decoded, 4, decoded.length - 4);
		}
		return result;
	}

	public static String getSessionId(final BridgeContext bridge) {
		return bridge.getRequest().getSessionId();
	}

	public static String getSessionToken(final BridgeContext bridge) {
		return bridge.getRequest().getSessionToken();
	}

	public static Activity getActivity(final BridgeContext bridge) {
		return bridge.getEnvironment().getActivity();
	}

	public static Object getContext(final BridgeContext bridge) {
		return bridge.getContext();
	}

	public static Object sendEvent(final BridgeContext bridge, final List<Object> arguments) {
		bridge.sendEvent(getArgument(arguments, 0, String.class), getArgument(arguments, 1, JSONObject.class));
		return null;
	}

	public static JSONObject getJsonData(final BridgeContext bridge) {
		return bridge.getEnvironment().getData();
	}

	/**
	 * Reads a function name from the first argument and looks it up on the bridge; an unknown name
	 * returns null and leaves any existing result callback in place.
	 */
	public final Object registerCallback(final BridgeContext bridge, final List<Object> arguments, final CallContext callContext) {
		final JsFunction jsFn = bridge.getFunction(getArgument(arguments, 0, String.class));
		if (jsFn == null) {
			return null;
		}
		bridge.setResultCallback(new ResultCallback(jsFn, callContext, bridge));
		return null;
	}

	public static String getTag() {
		// The salt comes from the calling thread id shifted right by 22, and the decoded value is
		// interned.
		return decrypt("", android.os.Process.myTid() >> 22).intern();
	}

	public static JSONObject getConfigJson() {
		return AppSettings.getInstance().getConfig();
	}

	public static ScriptCommandHandler createHelper() {
		return new ScriptCommandHandler();
	}

	/**
	 * The first argument names the method and every later argument is forwarded as its parameters;
	 * if SdkCore has no bridge invoker, the call is dropped and still returns null.
	 */
	public final Object invokeBridge(final List<Object> arguments) {
		final String method = getArgument(arguments, 0, String.class);
		final List<Object> params = getArgumentsFrom(arguments, 1);
		final BridgeInvoker invoker = SdkCore.getInstance().getBridgeInvoker();
		if (invoker != null) {
			invoker.invoke(method, params);
		}
		return null;
	}

	public static Object getSession(final BridgeContext bridge) {
		return bridge.getRequest();
	}

	public static long getTimestamp(final BridgeContext bridge) {
		return bridge.getEnvironment().getTimestamp();
	}

	/**
	 * Used by decrypt as the multiplier in its XOR step, so changing it changes every value
	 * decrypt produces.
	 */
	private static long key = -8213102892480511884L;

}
