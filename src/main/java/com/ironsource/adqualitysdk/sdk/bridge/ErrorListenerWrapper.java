/*
 * Only holds the callback type: a PlayerErrorListener gets the wrapper, the MediaPlayer and its
 * what and extra codes, and returns a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * A media player's error listener, as its events name it; {@link PlayerErrorListener} hears them.
 */
final class ErrorListenerWrapper {

    interface PlayerErrorListener {

        boolean onError(ErrorListenerWrapper wrapper, MediaPlayer mediaPlayer, int what, int extra);
    }
}
