package com.ralretia.heartandcrown.fragments;

/**
 * Base of the splash screen: the hooks SplashFragmentBase and SplashFragment call around the purchase check and
 * the splash ad.
 */
public class SplashFragmentEx extends BaseFragment {

    /** Called by SplashFragmentBase once the owned purchases are known (isPremium is set). */
    public void onPurchasesChecked() {
    }

    // AdsController loads each ad when it is asked to show it, so there is nothing to load ahead here; showing an
    // ad from these hooks would cover the splash interstitial.
    public void preloadNativeAd() {
    }

    public void preloadInterstitialAd() {
    }

    /** Called when the splash interstitial has closed or failed, before Home opens. */
    public void onSplashAdDone() {
    }
}
