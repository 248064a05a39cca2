// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the watcher of the app's state, which tells its listener (a_2 here) whether the app is active.
// Nothing here reports a state (there is no device to watch): it keeps the listener and whether
// it runs.
package com.iab.omid.library.smaato.b;

public final class b {

    private static final b INSTANCE = new b();

    a_2 listener;
    boolean running;

    public static b a() {
        return INSTANCE;
    }

    public void a(a_2 newListener) {
        listener = newListener;
    }

    public void b() {
        running = true;
    }

    public void c() {
        running = false;
    }

    public interface a_2 {

        void a(boolean active);
    }
}
