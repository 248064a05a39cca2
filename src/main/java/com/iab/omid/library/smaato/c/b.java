/*
 * Creates one d_2 and one c built on that same d_2 for each instance, and returns both typed as
 * a_2: a() gives the c, b() gives the d_2.
 */
package com.iab.omid.library.smaato.c;

public class b {

    private final d_2 viewProcessor = new d_2();
    private final c screenProcessor = new c(viewProcessor);

    public a_2 a() {
        return screenProcessor;
    }

    public a_2 b() {
        return viewProcessor;
    }

}
