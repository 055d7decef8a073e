// Stand-in for com.google.android.gms.ads.MediaContent (play-services-ads, Google Maven only).
package com.google.android.gms.ads;

public interface MediaContent {
}
