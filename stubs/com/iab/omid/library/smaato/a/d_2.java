// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the device volume observer: between a() and b() it watches the system settings and tells its
// listener each new volume of the media stream.
package com.iab.omid.library.smaato.a;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

public final class d_2 extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final a_2 reading;
    private final c listener;
    private float volume;

    d_2(Handler handler, Context context, a_2 reading, c listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.reading = reading;
        this.listener = listener;
    }

    public void a() {
        volume = currentVolume();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void b() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        float now = currentVolume();
        if (now != volume) {
            volume = now;
            listener.a(now);
        }
    }

    private float currentVolume() {
        return reading.a(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }
}
