package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class DeferredPlayerErrorListener implements ErrorListenerWrapper.PlayerErrorListener {

	@Override
	public final boolean onError(final ErrorListenerWrapper player, final MediaPlayer mediaPlayer, final int arg, final int extra) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onError(player, mediaPlayer, arg, extra);
			}
		});
		return false;
	}

	private BridgeContext bridge;

	final ErrorListenerWrapper.PlayerErrorListener listener;

	DeferredPlayerErrorListener(final BridgeContext bridge, final ErrorListenerWrapper.PlayerErrorListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
