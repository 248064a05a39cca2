// Stand-in for the maio ad network SDK (jp.maio.sdk.android), which is not on Maven Central:
// its entry point, holding the SDK's version and the listener the app sets.
package jp.maio.sdk.android;

public final class b {

    private static final String VERSION = "1.0.0";

    private static e_2 listener;

    private b() {
    }

    public static String w() {
        return VERSION;
    }

    public static void H(e_2 newListener) {
        listener = newListener;
    }
}
