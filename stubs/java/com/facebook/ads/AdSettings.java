// Stand-in for com.facebook.ads.AdSettings (Facebook Audience Network SDK: Maven Central serves 5.8.0, but its core is Dalvik code that a JVM cannot load).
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
