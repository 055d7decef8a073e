/*
 * Loads an AdMob app-open ad and shows it when the process resumes, reporting the outcome through
 * an AppOpenCallback. A resume reaches onResume, which calls showAdIfAvailable. With no ad held,
 * that call goes to fetchAd, and a successful load stores the ad and re-enters showAdIfAvailable
 * through triggerShowAd to display it. The boolean fields are state shared by these callbacks:
 * callbackDone stops further reports and automatic shows, timedOut suppresses handling of load
 * results, and foreground checks gate failure and dismissal reports. Both failure paths unregister
 * the object from the process lifecycle, so later resumes no longer reach onResume.
 */
package com.dorlator.admob.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import lib.ads.core.AdSettings;

public class AdmobAppOpenAd implements LifecycleObserver {
   public Activity activity;
   public AppOpenCallback callback;
   public String adUnitId;
   /**
    * A non-null value means an ad is ready, and isAdAvailable tests only this; it is cleared after
    * a foreground dismissal so the next resume fetches a new ad.
    */
   public AppOpenAd loadedAd;
   public FullScreenContentCallback fullScreenCallback;
   /**
    * Set once the ad is on screen; while it is true, showAdIfAvailable refuses to show and falls
    * back to fetchAd.
    */
   public boolean adShowing;
   public boolean dismissed;
   public boolean loadFailed;
   /**
    * Once true, a finished load no longer triggers a show, and failures and dismissals are no
    * longer reported.
    */
   public boolean callbackDone;
   public boolean adLoaded;
   /**
    * While true, load results are still stored or flagged but are neither shown nor reported.
    */
   public boolean timedOut;

   /**
    * Compares the process lifecycle state by name, so only RESUMED or STARTED count as foreground;
    * for example, CREATED after the app is stopped returns false and withholds callbacks.
    */
   public final boolean isAppInForeground() {
      return ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name().equals(Lifecycle.State.RESUMED.name()) || ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name().equals(Lifecycle.State.STARTED.name());
   }

   /**
    * Starts a request only when no ad is held; a held ad is never replaced, and the call just
    * logs.
    */
   public final void fetchAd() {
      if (this.isAdAvailable()) {
         Log.d("AppOpenManager", "fetchAd: AdAvailabel");
      } else {
         Log.d("AppOpenManager", "fetchAd: Fetching ad");
         AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ggAd) {
               Log.d("AppOpenManager", "onAppOpenAdLoaded: called" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
               // The ad and adLoaded are recorded even when the result is not acted on, so a later
               // resume can still show it.
               AdmobAppOpenAd.this.adLoaded = true;
               AdmobAppOpenAd.this.loadedAd = ggAd;
               if (!AdmobAppOpenAd.this.timedOut) {
                  if (!AdmobAppOpenAd.this.callbackDone) {
                     AdmobAppOpenAd.triggerShowAd(AdmobAppOpenAd.this);
                  }

               }
            }

            @Override
            public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
               AdmobAppOpenAd.this.loadFailed = true;
               Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: called");
               // A load failure is reported once, and only if the load has not timed out and the
               // app is in the foreground; otherwise it is only flagged in loadFailed.
               if (!AdmobAppOpenAd.this.timedOut) {
                  if (AdmobAppOpenAd.this.isAppInForeground()) {
                     if (!AdmobAppOpenAd.this.callbackDone) {
                        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: callback");
                        // Unregistering before the callback stops later resumes from starting
                        // another load for this instance.
                        ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdmobAppOpenAd.this);
                        AdmobAppOpenAd.this.callbackDone = true;
                        AdmobAppOpenAd.this.callback.onFailed(loadAdError.getMessage());
                     }

                  }
               }
            }
         };
         AdRequest request = this.buildAdRequest();
         // Debug mode loads the AdMob test ad unit instead of the configured one
         AppOpenAd.load(AdSettings.testMode ? this.activity.getApplicationContext() : this.activity.getApplicationContext(), AdSettings.testMode ? "ca-app-pub-3940256099942544/1033173712" : this.adUnitId, request, 1, loadCallback);
      }
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   public void onAppBackgrounded() {
      Log.d("AppOpenManager", "onAppBackgrounded: called");
   }

   @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
   public void onResume() {
      Log.d("AppOpenManager", "onResume: isAdCallbacked" + this.callbackDone);
      Log.d("AppOpenManager", "onResume: isTimeOut" + this.timedOut);
      Log.d("AppOpenManager", "onResume: isAdLoaded" + this.adLoaded);
      this.showAdIfAvailable();
   }

   public final AdRequest buildAdRequest() {
      return (new AdRequest.Builder()).build();
   }

   public final boolean isAdAvailable() {
      return this.loadedAd != null;
   }

   public final void showAdIfAvailable() {
      Log.d("AppOpenManager", "showAdIfAvailable: " + this.adShowing + " - " + this.isAdAvailable());
      // Both conditions must hold: no ad on screen and one held. If either fails, the call falls
      // to fetchAd, which only logs when an ad is held but already showing.
      if (!this.adShowing && this.isAdAvailable()) {
         Log.d("AppOpenManager", "Will show ad.");
         // A new callback is built for each show and passed to loadedAd.show below; it routes the
         // three outcomes to the owner's callback.
         this.fullScreenCallback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
               Log.d("AppOpenManager", "onAdDismissedFullScreenContent: called" + ProcessLifecycleOwner.get().getLifecycle().getCurrentState().name());
               AdmobAppOpenAd.this.dismissed = true;
               if (AdmobAppOpenAd.this.isAppInForeground()) {
                  if (!AdmobAppOpenAd.this.callbackDone) {
                     // Clearing loadedAd makes the next resume fetch instead of showing the same
                     // ad again; if the app is backgrounded at dismissal, the ad stays held and
                     // onDismissed is not called.
                     AdmobAppOpenAd.this.loadedAd = null;
                     AdmobAppOpenAd.this.callback.onDismissed();
                  }
               }
            }

            @Override
            public void onAdShowedFullScreenContent() {
               Log.d("AppOpenManager", "onAdShowedFullScreenContent: called");
               AdmobAppOpenAd.this.adShowing = true;
               AdmobAppOpenAd.this.callback.onShown();
               // In test mode the toast shows the configured unit id, even though the load used
               // the test unit.
               if (AdSettings.testMode) {
                  Toast.makeText(AdmobAppOpenAd.this.activity, "Open Ads: " + AdmobAppOpenAd.this.adUnitId, Toast.LENGTH_LONG).show();
               }

            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
               Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
               AdmobAppOpenAd.this.loadFailed = true;
               if (AdmobAppOpenAd.this.isAppInForeground()) {
                  // Follows the same rule as a load failure: report once, only in the foreground,
                  // after unregistering from the process lifecycle.
                  if (!AdmobAppOpenAd.this.callbackDone) {
                     Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: callback");
                     ProcessLifecycleOwner.get().getLifecycle().removeObserver(AdmobAppOpenAd.this);
                     AdmobAppOpenAd.this.callbackDone = true;
                     AdmobAppOpenAd.this.callback.onFailed(adError.getMessage());
                  }

               }
            }
         };
         this.loadedAd.show(this.activity, this.fullScreenCallback);
      } else {
         Log.d("AppOpenManager", "Can not show ad.");
        this.fetchAd();
      }
   }

   /**
    * Each static accessor reads or assigns one field, and each setter returns the value it
    * assigned.
    */
   public static boolean setDismissed(AdmobAppOpenAd ref, boolean val) {
      return ref.dismissed = val;
   }

   public static boolean isInForeground(AdmobAppOpenAd ref) {
      return ref.isAppInForeground();
   }

   public static boolean getTimedOut(AdmobAppOpenAd ref) {
      return ref.timedOut;
   }

   /**
    * Used by the load callback to enter showAdIfAvailable right after an ad arrives.
    */
   public static void triggerShowAd(AdmobAppOpenAd ref) {
      ref.showAdIfAvailable();
   }

   public static boolean getCallbackDone(AdmobAppOpenAd ref) {
      return ref.callbackDone;
   }

   public static boolean setCallbackDone(AdmobAppOpenAd ref, boolean val) {
      return ref.callbackDone = val;
   }

   public static AppOpenAd setLoadedAd(AdmobAppOpenAd ref, AppOpenAd val) {
      return ref.loadedAd = val;
   }

   public static AdmobAppOpenAd.AppOpenCallback getCallback(AdmobAppOpenAd ref) {
      return ref.callback;
   }

   public static boolean setLoadFailed(AdmobAppOpenAd ref, boolean val) {
      return ref.loadFailed = val;
   }

   public static boolean setAdShowing(AdmobAppOpenAd ref, boolean val) {
      return ref.adShowing = val;
   }

   public static Activity getActivity(AdmobAppOpenAd ref) {
      return ref.activity;
   }

   public static String getAdUnitId(AdmobAppOpenAd ref) {
      return ref.adUnitId;
   }

   public static boolean setAdLoaded(AdmobAppOpenAd ref, boolean val) {
      return ref.adLoaded = val;
   }

   /**
    * Outcome callbacks for the owner: onShown when the ad appears, onDismissed after it closes in
    * the foreground, and onFailed with the AdMob error message from a failed load or show.
    */
   public interface AppOpenCallback {
      void onShown();

      void onDismissed();

      void onFailed(String message);
   }
}
