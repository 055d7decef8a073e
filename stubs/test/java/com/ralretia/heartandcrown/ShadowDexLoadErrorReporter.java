// Keeps the Audience Network SDK's dex-load error report (a POST to Facebook) off the network under Robolectric.
package com.ralretia.heartandcrown;

import android.content.Context;

import com.facebook.ads.internal.dynamicloading.DexLoadErrorReporter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Registered for every run in robolectric.properties. The SDK's core is Dalvik code in its AAR's
 * audience_network.dex, which a JVM cannot load, so every init fails and the SDK would send one report in ten
 * to Facebook's logging server; this shadow drops the report. The init still ends in the app's listener.
 */
@Implements(value = DexLoadErrorReporter.class, isInAndroidSdk = false)
public class ShadowDexLoadErrorReporter {
    @Implementation
    protected static void reportDexLoadingIssue(Context context, String message, double sampling) {
    }
}
