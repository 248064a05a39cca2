/*
 * Only holds the callback type: a PlayerCompletionListener receives the wrapper along with the
 * MediaPlayer that finished playing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * A media player's completion listener, as its events name it; {@link PlayerCompletionListener} hears them.
 */
final class CompletionListenerWrapper {

    interface PlayerCompletionListener {

        void onCompletion(CompletionListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
