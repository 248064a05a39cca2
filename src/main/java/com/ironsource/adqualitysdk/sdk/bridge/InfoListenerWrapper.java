/*
 * Declares the callback that receives a media player's info events, together with the wrapper that
 * relayed them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * A media player's info listener, as its events name it; {@link PlayerInfoListener} hears them.
 */
final class InfoListenerWrapper {

    interface PlayerInfoListener {

        void onInfo(InfoListenerWrapper wrapper, MediaPlayer mediaPlayer);
    }
}
