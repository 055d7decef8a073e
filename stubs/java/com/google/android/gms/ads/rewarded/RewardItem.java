// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads, Google Maven only).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
