/*
 * Wraps a media player info listener so each callback posts a task through the bridge, which later
 * passes the same wrapper and player to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class DeferredPlayerInfoListener implements InfoListenerWrapper.PlayerInfoListener {

	@Override
	public final void onInfo(final InfoListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onInfo(wrapper, mediaPlayer);
			}
		});
	}

	private BridgeContext bridge;

	final InfoListenerWrapper.PlayerInfoListener listener;

	DeferredPlayerInfoListener(final BridgeContext bridge, final InfoListenerWrapper.PlayerInfoListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
