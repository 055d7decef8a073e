/*
 * Waits for a lifecycle resume to act on an AdmobRewardInterstitialPreload and reports through its
 * RewardCallback. Every event is first stored on the preload. On ON_RESUME, a pending show
 * unregisters this observer; if no callback was sent, no ad is showing and the ad is loaded, it
 * calls the held ad's a method with the activity and a lambda that calls onRewarded, then sets the
 * show-started flag. A pending callback or a failure also unregisters it and reports the error
 * code text once. ON_DESTROY releases the shared AdManager instance.
 */
package com.dorlator.admob.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ads.admob.AdErrors;
import app.ads.admob.format.AdmobRewardInterstitialPreload;
import app.ads.core.AdManager;
import g.l.b.b.a.o0.a;

public class AdmobInterstitialReward$1 implements LifecycleEventObserver {
   public Lifecycle lifecycle;
   public Activity activity;
   public AdmobRewardInterstitialPreload.RewardCallback rewardCallback;
   public AdmobRewardInterstitialPreload reward;

   @Override
   public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      AdmobRewardInterstitialPreload.setLastLifecycleEvent(this.reward, event);
      if (event == Lifecycle.Event.ON_RESUME) {
         Log.d("AdmobInterstitialReward", "onStateChanged: resume");
         if (AdmobRewardInterstitialPreload.getShouldShow(this.reward)) {
            // Unregistering comes before the checks, so a pending show is tried on the first
            // resume only, even if the ad is not loaded yet.
            this.lifecycle.removeObserver(this);
            if (!AdmobRewardInterstitialPreload.getCallbackSent(this.reward) && !AdmobRewardInterstitialPreload.getAdShowing(this.reward) && AdmobRewardInterstitialPreload.getAdLoaded(this.reward)) {
               a rewardedAd = AdmobRewardInterstitialPreload.getAd(this.reward);
               Activity targetActivity = this.activity;
               // Copied into locals so the lambda keeps these values even if the fields change
               // later; a null callback makes the reward a no-op.
               AdmobRewardInterstitialPreload.RewardCallback callback = this.rewardCallback;
               rewardedAd.a(targetActivity, (rewardItem -> {
                  if (callback != null) {
                     callback.onRewarded();
                  }

               }));
               AdmobRewardInterstitialPreload.setShowStarted(this.reward, true);
            }
         }

         if (AdmobRewardInterstitialPreload.getShouldCallback(this.reward) || AdmobRewardInterstitialPreload.getFailed(this.reward)) {
            this.lifecycle.removeObserver(this);
            // The error goes out only when a callback exists and none was sent before.
            if (this.rewardCallback != null && !AdmobRewardInterstitialPreload.getCallbackSent(this.reward)) {
               this.rewardCallback.onError(AdErrors.getErrorMessage(AdmobRewardInterstitialPreload.getErrorCode(this.reward)));
            }
         }
      }

      // Runs on any ON_DESTROY, whatever the resume flags are; this observer is not removed here.
      if (event == Lifecycle.Event.ON_DESTROY) {
         AdManager.getInstance().release();
      }

   }
}
