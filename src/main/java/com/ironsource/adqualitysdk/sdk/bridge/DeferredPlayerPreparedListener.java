/*
 * Wraps a media player prepared listener so the callback does not call it directly. Instead it
 * posts a task through the bridge, and that task later passes the wrapper and player to the
 * wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class DeferredPlayerPreparedListener implements PreparedListenerWrapper.PlayerPreparedListener {

	@Override
	public final void onPrepared(final PreparedListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onPrepared(wrapper, mediaPlayer);
			}
		});
	}

	private BridgeContext bridge;

	final PreparedListenerWrapper.PlayerPreparedListener listener;

	DeferredPlayerPreparedListener(final BridgeContext bridge, final PreparedListenerWrapper.PlayerPreparedListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
