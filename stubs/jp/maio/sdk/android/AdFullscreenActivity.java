// Stand-in for the maio ad network SDK (jp.maio.sdk.android), which is not on Maven Central:
// the activity it shows a full-screen ad in.
package jp.maio.sdk.android;

import android.app.Activity;

public class AdFullscreenActivity extends Activity {
}
