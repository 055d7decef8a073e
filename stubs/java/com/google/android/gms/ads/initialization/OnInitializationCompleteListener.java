// Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (play-services-ads,
// Google Maven only).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
