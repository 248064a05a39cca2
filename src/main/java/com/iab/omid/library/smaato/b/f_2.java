/*
 * Keeps one process-wide f_2, made on first a(), which relays device volume changes to every ad
 * session in the lazily fetched a_2 registry and keeps the last volume for d(). a(Context) must
 * run before b() or c(), since both call the volume observer that only a(Context) creates. b()
 * registers this object with b.a(), then calls b.a().b(), TreeWalker's a() and the observer's a();
 * c() calls TreeWalker's b(), b.a().c() and the observer's b(). a(boolean) calls TreeWalker's a()
 * on true and its c() on false.
 */
package com.iab.omid.library.smaato.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.smaato.walking.TreeWalker;

public class f_2 implements com.iab.omid.library.smaato.a.c, b.a_2 {
    /**
     * Set by the first a() and never replaced afterwards, so later calls return the same object.
     */
    private static f_2 instance;
    private final com.iab.omid.library.smaato.a.e_2 observerFactory;
    private final com.iab.omid.library.smaato.a.b screenStateHelper;
    private com.iab.omid.library.smaato.a.d_2 volumeObserver;
    /**
     * Stays 0 until the first volume callback, so d() returns 0 before any change is reported.
     */
    private float deviceVolume = 0f;
    private a_2 registry;

    public f_2(com.iab.omid.library.smaato.a.e_2 observerFactory, com.iab.omid.library.smaato.a.b screenStateHelper) {
        this.observerFactory = observerFactory;
        this.screenStateHelper = screenStateHelper;
    }

    public static f_2 a() {
        if (null == instance) {
            com.iab.omid.library.smaato.a.b screenStateHelper = new com.iab.omid.library.smaato.a.b();
            instance = new f_2(new com.iab.omid.library.smaato.a.e_2(), screenStateHelper);
        }
        return instance;
    }

    /**
     * Fetches a_2.a() on first use only and reuses that result for every later volume broadcast.
     */
    private a_2 registry() {
        if (null == registry) {
            registry = a_2.a();
        }
        return registry;
    }

    @Override
    public void a(float deviceVolume) {
        this.deviceVolume = deviceVolume;
        for (com.iab.omid.library.smaato.adsession.a_2 adSession :
                registry().c()) {
            // Each session currently in the registry's c() collection gets the new value; sessions
            // added later get nothing until the next change.
            adSession.getAdSessionStatePublisher().a(deviceVolume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.smaato.a.a_2 screenState = this.screenStateHelper.a();
        // new Handler() binds to the looper of the calling thread, so this must be called on a
        // thread that has one, such as the main thread.
        this.volumeObserver = this.observerFactory.a(new Handler(), context, screenState, this);
    }

    @Override
    public void a(boolean value) {
        if (value) {
            TreeWalker.getInstance().a();
        } else {
            TreeWalker.getInstance().c();
        }
    }

    public void b() {
        // The listener is registered before b.a().b() is called, so anything b.a().b() sends back
        // can already reach this object.
        b.a().a(this);

        b.a().b();
        TreeWalker.getInstance().a();
        volumeObserver.a();
    }

    public void c() {
        TreeWalker.getInstance().b();

        b.a().c();

        volumeObserver.b();

    }

    public float d() {
        return deviceVolume;
    }

}
