package com.iab.omid.library.smaato.c;

public class b {

    private final d_2 a = new d_2();
    private final c b = new c(a);

    public a_2 a() {
        return b;
    }

    public a_2 b() {
        return a;
    }

}
