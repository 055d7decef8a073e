/*
 * Loads an AdMob rewarded ad for the given AdUnit and shows it once the host lifecycle is started
 * or resumed. The load callback sets adLoaded or reports a load failure. The lifecycle observer
 * stores the latest event in lifecycleEvent, so the load callback can show at once in the
 * foreground and otherwise the ad is shown at the next ON_RESUME. The RewardedAdCallback forwards
 * close, show failure and earned reward to the AdResultListener.
 */
package com.dorlator.admob.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.ads.core.AdSettings;
import lib.ads.core.BaseAd;
import lib.ads.core.LoadingDialog;
import lib.ads.error.AdErrors;
import lib.ads.listener.AdResultListener;
import app.ads.model.AdUnit;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobRewardNew extends BaseAd {

    public RewardedAd rewardedAd;
    public boolean adLoaded = false;
    public boolean adFailed = false;
    public boolean rewardShown;

    public Lifecycle.Event lifecycleEvent;


    public void showReward(final Activity activity, AdUnit adRequester, final String desPlacement, final AdResultListener listener, final Lifecycle lifecycle) {
        Log.d("dsk2", "showAds: ");
        if (AdSettings.testMode) Toast.makeText(activity, "ADMOB REWARD " + "\nid : " + adRequester.getAdsId(), Toast.LENGTH_LONG).show();

        RewardedAdCallback rewardCallback = new RewardedAdCallback() {
            @Override
            public void onRewardedAdClosed() {
                super.onRewardedAdClosed();
                listener.onClosed("GOOGLE");
            }

            @Override
            public void onRewardedAdFailedToShow(int i) {
                super.onRewardedAdFailedToShow(i);
                listener.onFailed(AdErrors.getMessage(i));
            }


            @Override
            public void onRewardedAdOpened() {
                super.onRewardedAdOpened();
            }

            @Override
            public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                // The earned reward is reported as onShown, so onShown tells the listener the
                // reward was granted, not just that the ad appeared.
                listener.onShown("GOOGLE", "REWARD");

            }


        };


        String id = adRequester.getAdsId();
        // In test mode the requested id is replaced with a fixed id.
        if (AdSettings.testMode) id = "ca-app-pub-3940256099942544/5224354917";
        rewardedAd = new RewardedAd(activity.getApplicationContext(), id);
        // Cleared so the observer does not show anything before this new ad has loaded.
        adLoaded = false;
        if (desPlacement != null && !desPlacement.equals(""))
            showLoading(activity, desPlacement);

        final LifecycleObserver observer = new LifecycleEventObserver() {

            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {

                lifecycleEvent = event;

                if (event == Lifecycle.Event.ON_RESUME) {

                    if (adLoaded) {
                        lifecycle.removeObserver(this);
                        rewardedAd.show(activity, rewardCallback);
                        rewardShown = true;

                    }
                    if (adFailed) {

                        LoadingDialog.getInstance().dismiss();
                        lifecycle.removeObserver(this);
                        if (listener != null) listener.onFailed("");

                    }

                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LoadingDialog.getInstance().dismiss();
                }
            }
        };

        // Adding the observer replays events up to the owner's current state, so lifecycleEvent is
        // set before the load callback runs.
        lifecycle.addObserver(observer);


        RewardedAdLoadCallback loadCallback = new RewardedAdLoadCallback() {
            private void showRewardedAd() {
                AdmobRewardNew.this.hideLoading();
            }


            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.

                Log.d("dsk2", "onRewardedAdLoaded: ");

                // With a non-empty placement, the loading dialog is hidden 500 ms after the load.
                if (desPlacement != null && !desPlacement.equals(""))
                    new Handler().postDelayed(this::showRewardedAd, 500);

                adLoaded = true;

                // In the foreground the ad is shown now; otherwise the observer shows it at the
                // next ON_RESUME.
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME || lifecycleEvent == Lifecycle.Event.ON_START) {

                    lifecycle.removeObserver(observer);
                    rewardedAd.show(activity, rewardCallback);
                    rewardShown = true;

                }


            }

            @Override
            public void onRewardedAdFailedToLoad(int i) {
                LoadingDialog.getInstance().dismiss();

                // Reported immediately whatever the lifecycle state; listener must not be null
                // here, unlike the null-checked ON_RESUME branch.
                listener.onFailed(AdErrors.getMessage(i));
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), loadCallback);

    }


}
