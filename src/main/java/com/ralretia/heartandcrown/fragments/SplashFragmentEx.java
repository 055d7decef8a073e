package com.ralretia.heartandcrown.fragments;

/**
 * Base of the splash screen: the hooks SplashFragmentBase and SplashFragment call around the purchase check and
 * the splash ad.
 */
public class SplashFragmentEx extends BaseFragment {

    /** Called by SplashFragmentBase once the owned purchases are known (isPremium is set). */
    public void onPurchasesChecked() {
    }

    // The splash preloads through the shared helpers that request the same ad ids.
    public void preloadNativeAd() {
        showSplashAd();
    }

    public void preloadInterstitialAd() {
        showInterstitialAd();
    }

    /** Called when the splash interstitial has closed or failed, before Home opens. */
    public void onSplashAdDone() {
    }
}
