/*
 * Holds the state of an interstitial preload on top of AdBase: the ad, the shouldLoad and
 * shouldCallback flags, the failure flag and error code, the observed lifecycle and the error
 * listener. The resume observer in AdmobInterstitialPreload$2 reads and writes these fields
 * directly. The static methods read single fields, and two of them write lastLifecycleEvent and
 * preloadStarted.
 */
package com.dorlator.admob.ads;

import androidx.lifecycle.Lifecycle;

import app.ads.core.AdBase;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobInterstitialPreload extends AdBase {
   public InterstitialAd ad;
   public boolean shouldLoad;
   public boolean shouldCallback;
   /**
    * Converted to text by AdErrors.getMessage when an error is reported.
    */
   public int errorCode;
   public boolean failed;
   /**
    * Once true, the resume observer neither calls show nor reports an error.
    */
   public boolean callbackSent;
   /**
    * Set by the resume observer right after it calls show on the ad.
    */
   public boolean preloadStarted;
   public Lifecycle.Event lastLifecycleEvent;
   /**
    * May be null; the observer checks for null before it unregisters itself.
    */
   public Lifecycle lifecycle;
   public PreloadCallback listener;

   public static boolean getShouldLoad(AdmobInterstitialPreload ref) {
      return ref.shouldLoad;
   }

   public static boolean getFailed(AdmobInterstitialPreload ref) {
      return ref.failed;
   }

   public static Lifecycle.Event setLastLifecycleEvent(AdmobInterstitialPreload ref, Lifecycle.Event val) {
      return ref.lastLifecycleEvent = val;
   }

   public static Lifecycle getLifecycle(AdmobInterstitialPreload ref) {
      return ref.lifecycle;
   }

   public static boolean getCallbackSent(AdmobInterstitialPreload ref) {
      return ref.callbackSent;
   }

   public static InterstitialAd getAd(AdmobInterstitialPreload ref) {
      return ref.ad;
   }

   public static boolean getShouldCallback(AdmobInterstitialPreload ref) {
      return ref.shouldCallback;
   }

   public static int getErrorCode(AdmobInterstitialPreload ref) {
      return ref.errorCode;
   }

   public static PreloadCallback getListener(AdmobInterstitialPreload ref) {
      return ref.listener;
   }

   public static boolean setPreloadStarted(AdmobInterstitialPreload ref, boolean val) {
      return ref.preloadStarted = val;
   }

   /**
    * Receives the errorCode text on resume when shouldCallback or failed is set, unless
    * callbackSent is true.
    */
   public interface PreloadCallback {
      void onError(String message);
   }
}
