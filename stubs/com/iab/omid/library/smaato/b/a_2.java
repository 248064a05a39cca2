// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the registry of the app's active ad sessions.
package com.iab.omid.library.smaato.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class a_2 {

    private static final a_2 INSTANCE = new a_2();

    final List<com.iab.omid.library.smaato.adsession.a_2> sessions =
            new ArrayList<com.iab.omid.library.smaato.adsession.a_2>();

    public static a_2 a() {
        return INSTANCE;
    }

    public Collection<com.iab.omid.library.smaato.adsession.a_2> c() {
        return new ArrayList<com.iab.omid.library.smaato.adsession.a_2>(sessions);
    }
}
