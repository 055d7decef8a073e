/*
 * Loads an AdMob interstitial and shows it only while the host lifecycle is started or resumed, so
 * an ad that finishes loading in the background waits for the next ON_RESUME. The AdListener
 * records the load result in adLoaded, adFailed and errorCode, and the LifecycleEventObserver
 * stores the latest event in lifecycleEvent and acts on those flags at ON_RESUME. An optional
 * Handler timeout reports "time_out" if neither result has arrived, and callbackDone and
 * showRequested guard the show and failure paths. checkAndShow lets callers query or trigger the
 * show later from the same flags.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the state of one load-and-show attempt. The flags are instance fields and are reset at
 * the start of each call.
 */
public class AdmobInterstitialTest extends BaseAd {
    /**
     * Replaced by a new instance on every call, so checkAndShow always acts on the most recent
     * load.
     */
    public InterstitialAd interstitialAd;

    public boolean adLoaded = false;

    public boolean adFailed = false;
    public int errorCode = 0;
    public boolean callbackDone = false;

    /**
     * Static, so the 500 ms guard applies across all instances: a second call 300 ms after the
     * first returns without doing anything.
     */
    public static long lastShowTime = 0;

    /**
     * Set only by showInterstitialWithTimeout and never cleared, so later plain showInterstitial
     * calls on the same instance keep arming the timeout.
     */
    public boolean timeoutEnabled = false;
    public int timeoutMillis = 8000; // مدة الانتظار بالمللي ثانية
    public Handler handler;
    public boolean showRequested = false;
    public boolean timedOut = false;
    public Lifecycle.Event lifecycleEvent;

    public void showInterstitial(final Activity activity, String id, final String type, final AdEventListener listener, final Lifecycle lifecycle) {
        if (System.currentTimeMillis() - lastShowTime < 500) {
            return;
        }
        lastShowTime = System.currentTimeMillis();
        if (AdSettings.testMode && activity != null) {
            Toast.makeText(activity, "ADMOB INTERSTITIAL " + "\nid : " + id, Toast.LENGTH_LONG).show();
            // In test mode the caller's id is shown in a toast and then replaced with a fixed id.
            id = "ca-app-pub-3940256099942544/8691691433";

        }
        // A non-empty type shows the loading dialog; type must not be null because equals is
        // called on it.
        if (!type.equals("")) LoadingDialog.getInstance().show(activity, type);

        // Clears the previous attempt's flags before the timeout and the load start, so an old
        // result cannot trigger a show or failure report for this attempt.
        callbackDone = false;
        adLoaded = false;
        adFailed = false;
        errorCode = 0;
        timedOut = false;
        showRequested = false;
        // Cancels a timeout still pending from an earlier call so it cannot report against this
        // attempt.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // The posted task is removed only when a later call starts. Once the ad has loaded or
        // failed, onTimeout's checks reduce it to hideLoading for a non-empty type.
        if (timeoutEnabled) {
            handler = new Handler();
            handler.postDelayed(() -> {
                onTimeout(listener, type);
            }, timeoutMillis);
        }

        // With no activity, "null" is reported and the method returns before any observer or ad
        // listener is attached.
        if (activity != null && activity.getApplicationContext() != null) {
            interstitialAd = new InterstitialAd(activity.getApplicationContext());
            interstitialAd.setAdUnitId(id);
            interstitialAd.loadAd(new AdRequest.Builder().build());

        } else {
            if (listener != null) {
                listener.onAdFailed("null");
            }
            return;
        }

        Log.d("AdmobInterstitialTest", "showAds: ");
        final LifecycleObserver observer = new LifecycleEventObserver() {

            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                // Stored so the ad callbacks can tell whether the screen is currently in the
                // foreground.
                lifecycleEvent = event;

                if (event == Lifecycle.Event.ON_START) {
                    Log.d("AdmobInterstitialTest", "onStateChanged: start");
                }
                if (event == Lifecycle.Event.ON_RESUME) {
                    Log.d("AdmobInterstitialTest", "onStateChanged: resume");

                    // Covers an ad that loaded while the screen was in the background: it is shown
                    // on return unless a failure was already reported.
                    if (adLoaded) {
                        lifecycle.removeObserver(this);

                        if (!callbackDone) {
                            interstitialAd.show();
                            showRequested = true;
                        }

                    }
                    // A failure or timeout that arrived while the screen was not resumed is
                    // reported here once, using the saved errorCode.
                    if (!adLoaded && (adFailed || timedOut)) {
                        Log.d("AdmobInterstitialTest", "onStateChanged: Faild");
                        lifecycle.removeObserver(this);
                        if (listener != null && !callbackDone) {
                            listener.onAdFailed(AdErrors.getMessage(errorCode));
                            callbackDone = true;
                        }
                    }
                }
                if (event == Lifecycle.Event.ON_PAUSE) {
                    Log.d("AdmobInterstitialTest", "onStateChanged: pause");

                }
                if (event == Lifecycle.Event.ON_STOP) {
                    Log.d("AdmobInterstitialTest", "onStateChanged: stop");

                }
                if (event == Lifecycle.Event.ON_DESTROY) {
                    LoadingDialog.getInstance().dismiss();
                }
            }
        };

        // A newly added observer is brought up to the owner's current state, so lifecycleEvent is
        // set right away for an already resumed screen.
        lifecycle.addObserver(observer);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
                Log.d("AdmobInterstitialTest", "onAdClicked: ");

                Log.d("AdmobInterstitialTest", "onAdClicked: ");

            }

            @Override
            public void onAdClosed() {
                Log.d("AdmobInterstitialTest", "onAdClosed: ");
                if (listener != null) listener.onAdClosed("GOOGLE");
                lifecycle.removeObserver(observer);
            }


            @Override
            public void onAdFailedToLoad(int errorCodeInput) {
                Log.d("AdmobInterstitialTest", "onAdFailedToLoad: ");
                LoadingDialog.getInstance().dismiss();
                adFailed = true;
                errorCode = errorCodeInput;
                Log.d("AdmobInterstitialTest", "onAdFailedToLoad: ");
                // Reported immediately only in the foreground; otherwise the observer stays
                // registered and reports the failure at the next ON_RESUME.
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME || lifecycleEvent == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(observer);
                    if (listener != null) listener.onAdFailed(AdErrors.getMessage(errorCodeInput));
                }

            }

            @Override
            public void onAdLeftApplication() {
                Log.d("AdmobInterstitialTest", "onAdLeftApplication: ");

            }


            @Override
            public void onAdLoaded() {
                Log.d("AdmobInterstitialTest", "onAdLoaded: ");
                // The loading dialog is dismissed 1000 ms after the load, not immediately.
                new Handler().postDelayed(() -> {
                    LoadingDialog.getInstance().dismiss();
                }, 1000);

                adLoaded = true;


                // In the foreground the ad is shown at once and the observer removed; otherwise
                // the ON_RESUME branch shows it later.
                if (lifecycleEvent == Lifecycle.Event.ON_RESUME || lifecycleEvent == Lifecycle.Event.ON_START) {
                    lifecycle.removeObserver(observer);


                    if (!callbackDone) {
                        interstitialAd.show();
                        showRequested = true;
                    }

                }
            }

            @Override
            public void onAdOpened() {

                Log.d("AdmobInterstitialTest", "onAdOpened: ");
                if (listener != null) listener.onAdOpened("GOOGLE", "INTERSTITIAL");
                lifecycle.removeObserver(observer);

            }
        });
    }


    /**
     * استخدام time out افتراضي 8 ثواني
     */
    public void showInterstitialWithDefaultTimeout(Activity activity, String id, String type, AdEventListener listener, Lifecycle lifecycle) {
        // Delegates with a fixed 8000 ms timeout.
        showInterstitialWithTimeout(activity, id, type, listener, lifecycle, 8000);
    }

    /**
     * إعطاء time out مخصص
     */
    public void showInterstitialWithTimeout(Activity activity, String id, String type, AdEventListener listener, Lifecycle lifecycle, int timeoutMs) {
        // Fields are set before delegating because showInterstitial reads them when it arms the
        // Handler.
        timeoutMillis = timeoutMs;
        timeoutEnabled = true;
        showInterstitial(activity, id, type, listener, lifecycle);
    }

    private void onTimeout(final AdEventListener listener, String placement) {
        Log.d("AdmobInterstitialTest", "showAds: timeOut");

        // Acts only if nothing has settled yet. Outside ON_RESUME it only sets timedOut, and the
        // observer reports the failure at the next ON_RESUME.
        if (listener != null && !adLoaded && !adFailed && !callbackDone) {
            timedOut = true;
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                listener.onAdFailed("time_out");
                callbackDone = true;
            }
            Log.d("AdmobInterstitialTest", "showAds: timeOut1");
        }
        // Runs even after a load result, so the dialog is hidden for every non-empty placement.
        if (!placement.equals("")) hideLoading();
    }

    public interface ShowCallback {
        void onAlreadyShown();
        void onShown();
        void onNotLoaded();
        void onFailed();
    }

    /**
     * Checked in order: already shown, then failed, then loaded but unshown (shown now), and
     * otherwise not loaded, which includes a timeout with no result.
     */
    public void checkAndShow(ShowCallback callback) {
        if (adLoaded && showRequested) {
            callback.onAlreadyShown();
        } else if (adFailed) {
            callback.onFailed();
        } else if (!showRequested && adLoaded) {
            showRequested = true;
            interstitialAd.show();

            callback.onShown();

        } else {
            callback.onNotLoaded();
        }
    }


    public interface AdEventListener {
        void onAdFailed(String error);

        void onAdClicked();

        void onAdOpened(String adNetwork, String adType);

        void onAdClosed(String adNetwork);
    }

}
