// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus (play-services-ads, Google Maven only).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
