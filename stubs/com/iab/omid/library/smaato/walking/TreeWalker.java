// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the walker that looks over the ad sessions' views on the main thread every 200 ms while it
// runs. No session here holds a view, so a walk only plans the next one.
package com.iab.omid.library.smaato.walking;

import android.os.Handler;
import android.os.Looper;

public final class TreeWalker {

    private static final TreeWalker INSTANCE = new TreeWalker();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable walk = new Runnable() {
        @Override
        public void run() {
            handler.postDelayed(this, 200L);
        }
    };

    public static TreeWalker getInstance() {
        return INSTANCE;
    }

    /** Starts walking, or walks on after a pause. */
    public void a() {
        handler.removeCallbacks(walk);
        handler.post(walk);
    }

    /** Stops walking. */
    public void b() {
        handler.removeCallbacks(walk);
    }

    /** Pauses walking; nothing is kept between walks, so this is the same as stopping. */
    public void c() {
        handler.removeCallbacks(walk);
    }
}
