/*
 * Observes a lifecycle for an AdmobInterstitialPreload and stores every event in
 * lastLifecycleEvent. On ON_RESUME, a set shouldLoad unregisters this observer and, unless
 * callbackSent is true, calls show on the interstitial and sets preloadStarted. A pending callback
 * or a failure also unregisters it and reports the errorCode text to the listener, unless
 * callbackSent is true.
 */
package com.dorlator.admob.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import lib.ads.error.AdErrors;

public class AdmobInterstitialPreload$2 implements LifecycleEventObserver {
   public AdmobInterstitialPreload preload;

   @Override
   public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      this.preload.lastLifecycleEvent = event;
      if (event == Lifecycle.Event.ON_RESUME) {
         if (this.preload.shouldLoad) {
            if (this.preload.lifecycle != null) {
               this.preload.lifecycle.removeObserver(this);
            }

            if (!this.preload.callbackSent) {
               this.preload.ad.show();
               this.preload.preloadStarted = true;
            }
         }

         // This check is independent of the shouldLoad branch, so one resume can both call show
         // and report an error.
         if (this.preload.shouldCallback || this.preload.failed) {
            if (this.preload.lifecycle != null) {
               this.preload.lifecycle.removeObserver(this);
            }

            if (this.preload.listener != null && !this.preload.callbackSent) {
               this.preload.listener.onError(AdErrors.getMessage(this.preload.errorCode));
            }
         }
      }

   }
}
