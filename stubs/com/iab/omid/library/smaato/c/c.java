// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the processor of the screen, built on the single-view one. Nothing here calls it: a type only.
package com.iab.omid.library.smaato.c;

public class c implements a_2 {

    public c(d_2 viewProcessor) {
    }
}
