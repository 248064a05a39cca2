package com.iab.omid.library.smaato.b;

import android.content.Context;
import android.os.Handler;

import com.iab.omid.library.smaato.walking.TreeWalker;

public class f_2 implements com.iab.omid.library.smaato.a.c, b.a_2 {
    private static f_2 a;
    private final com.iab.omid.library.smaato.a.e_2 c;
    private final com.iab.omid.library.smaato.a.b d;
    private com.iab.omid.library.smaato.a.d_2 e;
    private float b_3 = 0f;
    private a_2 f;

    public f_2(com.iab.omid.library.smaato.a.e_2 observerFactory, com.iab.omid.library.smaato.a.b screenStateHelper) {
        this.c = observerFactory;
        this.d = screenStateHelper;
    }

    public static f_2 a() {
        if (null == a) {
            com.iab.omid.library.smaato.a.b screenStateHelper = new com.iab.omid.library.smaato.a.b();
            a = new f_2(new com.iab.omid.library.smaato.a.e_2(), screenStateHelper);
        }
        return a;
    }

    private a_2 e() {
        if (null == f) {
            f = a_2.a();
        }
        return f;
    }

    @Override
    public void a(float deviceVolume) {
        this.b_3 = deviceVolume;
        for (com.iab.omid.library.smaato.adsession.a_2 adSession :
                e().c()) {
            adSession.getAdSessionStatePublisher().a(deviceVolume);
        }
    }

    public void a(Context context) {
        com.iab.omid.library.smaato.a.a_2 screenState = this.d.a();
        this.e = this.c.a(new Handler(), context, screenState, this);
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
        b.a().a(this);

        b.a().b();
        TreeWalker.getInstance().a();
        e.a();
    }

    public void c() {
        TreeWalker.getInstance().b();

        b.a().c();

        e.b();

    }

    public float d() {
        return b_3;
    }

}
