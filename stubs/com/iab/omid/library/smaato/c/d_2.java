// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// the processor of a single view. Nothing here calls it: a type only.
package com.iab.omid.library.smaato.c;

public class d_2 implements a_2 {
}
