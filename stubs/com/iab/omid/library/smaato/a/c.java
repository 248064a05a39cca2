// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// what is told the device's volume when it changes.
package com.iab.omid.library.smaato.a;

public interface c {

    void a(float deviceVolume);
}
