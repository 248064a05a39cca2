/*
 * Checks that MaioBridge, built with a null second argument, reports as its version the string the
 * maio SDK's b.w() gives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MaioBridgeTest {

    @Test
    public void versionIsTheSdkVersion() {
        assertEquals(jp.maio.sdk.android.b.w(), new MaioBridge("maio", null).getVersion());
    }
}
