// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network SDK, not on Maven Central).
package com.facebook.ads;

import android.content.Context;

public final class AdSettings {
    static boolean debuggerOn;

    private AdSettings() {
    }

    public static void turnOnSDKDebugger(Context context) {
        debuggerOn = true;
    }
}
