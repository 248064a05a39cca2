/*
 * Wraps a media player error listener so the callback posts a task through the bridge. That task
 * later passes the wrapper, player and both codes to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class DeferredPlayerErrorListener implements ErrorListenerWrapper.PlayerErrorListener {

	@Override
	public final boolean onError(final ErrorListenerWrapper wrapper, final MediaPlayer mediaPlayer, final int what, final int extra) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onError(wrapper, mediaPlayer, what, extra);
			}
		});
		// Always returns false, because the wrapped listener runs later and its result cannot come
		// back through this call.
		return false;
	}

	private BridgeContext bridge;

	final ErrorListenerWrapper.PlayerErrorListener listener;

	DeferredPlayerErrorListener(final BridgeContext bridge, final ErrorListenerWrapper.PlayerErrorListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
