/*
 * Declares the callback that hears a media player become prepared, together with the wrapper that
 * relayed the event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * A media player's prepared listener, as its events name it; {@link PlayerPreparedListener} hears them.
 */
final class PreparedListenerWrapper {

    interface PlayerPreparedListener {

        void onPrepared(PreparedListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
