// Stand-in for part of the viewability measurement SDK (com.iab.omid.library.smaato), not on Maven Central:
// makes the device volume observer.
package com.iab.omid.library.smaato.a;

import android.content.Context;
import android.os.Handler;

public final class e_2 {

    public d_2 a(Handler handler, Context context, a_2 reading, c listener) {
        return new d_2(handler, context, reading, listener);
    }
}
