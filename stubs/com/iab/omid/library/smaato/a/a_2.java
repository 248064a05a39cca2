// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the reading a volume observer is built with: a stream's level as a share of its maximum.
package com.iab.omid.library.smaato.a;

public final class a_2 {

    public float a(int volume, int maxVolume) {
        return maxVolume > 0 ? (float) volume / maxVolume : 0f;
    }
}
