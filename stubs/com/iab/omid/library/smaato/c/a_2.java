// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// what the walk's view processors have in common. Nothing here calls them: types only.
package com.iab.omid.library.smaato.c;

public interface a_2 {
}
