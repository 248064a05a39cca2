// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// an ad session, with the publisher that passes the device volume on to the ad.
package com.iab.omid.library.smaato.adsession;

import com.iab.omid.library.smaato.a.c;

public final class a_2 {

    private final c publisher;

    public a_2(c publisher) {
        this.publisher = publisher;
    }

    public c getAdSessionStatePublisher() {
        return publisher;
    }
}
