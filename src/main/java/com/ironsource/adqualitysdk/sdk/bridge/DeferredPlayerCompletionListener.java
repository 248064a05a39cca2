/*
 * Wraps a media player completion listener so the callback does not run on the calling thread.
 * Instead it posts a task through the bridge, and that task later passes the same wrapper and
 * player to the wrapped listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

final class DeferredPlayerCompletionListener implements CompletionListenerWrapper.PlayerCompletionListener {

	@Override
	public final void onCompletion(final CompletionListenerWrapper wrapper, final MediaPlayer mediaPlayer) {
		bridge.post(new BaseTask() {
			@Override
			public final void run() {
				listener.onCompletion(wrapper, mediaPlayer);
			}
		});
	}

	private BridgeContext bridge;

	final CompletionListenerWrapper.PlayerCompletionListener listener;

	DeferredPlayerCompletionListener(final BridgeContext bridge, final CompletionListenerWrapper.PlayerCompletionListener listener) {
		this.bridge = bridge;
		this.listener = listener;
	}

}
