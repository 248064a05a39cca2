package com.ironsource.adqualitysdk.sdk.i;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class ad<T> extends w {
    private ac l;
    private Map<T, ac> k_2;

    public class d_2 {
        private boolean e;
        private String a;
        private List<String> b;
        private boolean d;
        private boolean h;
        private boolean g;
        private boolean c;
        boolean f;
        private boolean j;
        private boolean i;

        public final d_2 ｋ(boolean enabled) {
            this.e = enabled;
            return this;
        }
        public final d_2 ﻐ(String key) {
            a = key;
            return this;
        }
        public final d_2 ﻛ(List<String> keys) {
            b = keys;
            return this;
        }
        public final d_2 ﻐ(boolean allow) {
            d = allow;
            return this;
        }
        public final d_2 ﺙ(boolean trackOnLayout) {
            this.h = trackOnLayout;
            return this;
        }
        public final d_2 ﾇ(boolean collectViews) {
            this.g = collectViews;
            return this;
        }
        public final d_2 ﻛ(boolean hashViews) {
            this.c = hashViews;
            return this;
        }
        public final d_2 ﮐ(boolean asyncPost) {
            this.j = asyncPost;
            return this;
        }
        public final d_2 ﾒ(boolean keepLayoutListener) {
            f = keepLayoutListener;
            return this;
        }
        public final d_2 ﱡ(boolean keyedSessions) {
            this.i = keyedSessions;
            return this;
        }
    }

    abstract ac i();
    abstract r<WebView, T> k();
    abstract void l(T webContainer, List<WebView> views);

    d_2 m_2 = new d_2();

    void j(T webContainer, String impressionUrl) {
        h(new JSONObject(), webContainer, impressionUrl);
    }

    final void h(JSONObject adSessionData, T webContainer, String trackingUrl) {
        boolean active = m_2.e && !TextUtils.isEmpty(m_2.a);

        ac session = m_2.i ?
                k_2.get(webContainer) : l;
        if (null == session) {
            session = i();
            if (m_2.i) {
                k_2.put(webContainer, session);
            } else {
                l = session;
            }
            session.ﻛ(k());
        }

        session.ﾇ();
        session.m(m_2.a, m_2.b, active, m_2.d, m_2.h);

        session.ﾒ(trackingUrl);

        if (!m_2.g) {
            super.ｋ(adSessionData, null, webContainer);
            return;
        }

        List<WebView> views = new ArrayList<>();
        l(webContainer, views);
        if (0 == views.size() || m_2.f) {
            final View toListen = f(webContainer);
            if (null != toListen) {
                toListen.addOnLayoutChangeListener(new ad$b(this, webContainer));
            }

            if (0 == views.size()) {
                super.ｋ(adSessionData, null, webContainer);
                return;
            }
        }

        if (!m_2.j) {
            o(webContainer, views);

            super.ｋ(adSessionData, views.get(0), webContainer);
            return;
        }
        q.ｋ().post(new ad$a(this, webContainer, views, adSessionData));
    }

    final void o(T webContainer, List<WebView> views) {
        ac session = m_2.i ? k_2.get(webContainer) : l;
        session.ﾒ(views);
        if (m_2.c) {
            session = m_2.i ? k_2.get(webContainer) : l;
            session.ﾒ(Integer.toHexString(views.get(0).hashCode()));
        }
    }

    @Override
    protected final String ﻛ(Object target) {
        ac session = m_2.i ? k_2.get(target) : l;
        return session.ﻛ(target);
    }

    abstract View f(T webContainer);

    final void p(d_2 options) {
        this.m_2 = options;
    }

    @Override
    public final void ｋ(JSONObject eventJson, Object webView, Object owner) {
        super.ﾇ(eventJson, (WebView) webView, (T) owner);
    }

    public ad() {
        k_2 = new WeakHashMap<>();
    }

    void n(T webContainer) {
        JSONObject event = new JSONObject();
        ac session = m_2.i ?
                k_2.get(webContainer) : l;
        String sid = session.ﾒ();

        ﻐ(event, sid, webContainer);
    }
}
