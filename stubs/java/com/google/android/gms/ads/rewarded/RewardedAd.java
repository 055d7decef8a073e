// Stand-in for the legacy com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads 19.x, Google
// Maven only). A load succeeds with no content; show() reports opened, the reward earned, then closed.
// Callbacks run on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public final class RewardedAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            handler.post(() -> callback.onRewardedAdFailedToShow(0));
            return;
        }
        loaded = false;
        RewardItem reward = new RewardItem() {
        };
        handler.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(reward);
            callback.onRewardedAdClosed();
        });
    }
}
