// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// gives the reading a volume observer is built with.
package com.iab.omid.library.smaato.a;

public final class b {

    public a_2 a() {
        return new a_2();
    }
}
