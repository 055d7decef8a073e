/*
 * Sets up ads, analytics, preferences, the image loader, the Play billing client and remote config
 * in onCreate, shows SplashFragment as the root fragment, and handles billing callbacks. Purchases
 * start through launchPurchase or launchPurchaseWithCallback. Their results come back through
 * onProductPurchased or onBillingError, which log analytics events named after
 * AppConfig.currentProductId. Remote config values can only switch the AppConfig ad flags off. An
 * AppOpenManager2 attached to this activity's lifecycle shows the resume purchase dialog on start.
 */
package com.ralretia.heartandcrown.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.fragments.PremiumFragment;
import com.ralretia.heartandcrown.fragments.SplashFragment;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import app.config2.AppConfig;
import app.reward.pro.AnalyticsLogger;
import app.common.PrefsHelper;
import app.settings.store.SettingsStore;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.SkuDetails;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hosts the fragments and the billing client, and is itself the BillingProcessor.IBillingHandler passed to that
 * client.
 */
public class MainActivity extends MainActivityEx implements BillingProcessor.IBillingHandler {

    /**
     * Static, so it outlives the activity and is replaced by each onCreate.
     */
    public static FirebaseAnalytics analytics;
    /**
     * Set only by launchPurchaseWithCallback and called on a successful purchase. It is not
     * cleared here, so a later launchPurchase that succeeds calls it again.
     */
    public PremiumFragment.PurchaseCallback premiumCallback;
    /**
     * Created by initBilling from onCreate; price lookups and purchase launches check
     * isInitialized() before using it.
     */
    public BillingProcessor billingClient;

    public boolean splashShown = false;
    public boolean adsEnabledBanner = false;
    public boolean adsEnabledNative = false;
    public boolean adsEnabledInterstitial = false;
    public boolean adsEnabledReward = false;
    public SplashFragment splashFragment;
    public boolean billingReady = false;

    @Override
    public void onBillingInitialized() {
    }
    public boolean resumeAdAllowed = false;

    /**
     * Returns product.priceText, or the fixed "1$" when billingClient is null, not initialized, or finds
     * nothing for productId.
     */
    public String getInAppPrice(String productId) {
        if (billingClient != null && billingClient.isInitialized()) {
            SkuDetails product = billingClient.getPurchaseListingDetails(productId);
            if (product != null) {
                return product.priceText;
            } else {
                return "1$";
            }
        } else {
            return "1$";
        }
    }

    /**
     * Same fallback as getInAppPrice, but looked up through getSubscriptionListingDetails.
     */
    public String getSubscriptionPrice(String productId) {
        if (billingClient != null && billingClient.isInitialized()) {
            SkuDetails subscription = billingClient.getSubscriptionListingDetails(productId);
            if (subscription != null) {
                return subscription.priceText;
            } else {
                return "1$";
            }
        } else {
            return "1$";
        }
    }

    public final void initBilling() {
        String licenseKey = "YOUR LICENSE KEY FROM GOOGLE PLAY CONSOLE HERE";
        // This activity serves as both the context and the IBillingHandler.
        billingClient = new BillingProcessor(this, licenseKey, this);
        // Until initialization finishes, the price methods return 1$ and the launch methods do
        // nothing.
        billingClient.initialize();
    }

    /**
     * Maps a Play Billing response code to a reason and logs it as currentProductId plus Failed,
     * with parameter Fail_Check. For example, code 7 under IAP_appresume_ logs
     * IAP_appresume_Failed with Item_Already_Owned. Codes without a case, such as 0, keep an empty
     * reason.
     */
    public final void logBillingError(int error) {
        String reason = "";
        switch (error) {
            case -3:
                reason = "Service_Timeout";
                break;
            case -2:
                reason = "Feature_Not_Supported";
                break;
            case -1:
                reason = "Service_Disconnected";
                break;
            case 1:
                reason = "User_Canceled";
                break;
            case 2:
                reason = "Service_Unavailable";
                break;
            case 3:
                reason = "Billing_Unavailable";
                break;
            case 4:
                reason = "Item_Unavailable";
                break;
            case 5:
                reason = "Developer_Error";
                break;
            case 6:
                reason = "Error";
                break;
            case 7:
                reason = "Item_Already_Owned";
                break;
            case 8:
                reason = "Item_Not_Owned";
                break;
        }
        AnalyticsLogger.Companion.logEventWithParam(getApplicationContext(), AppConfig.currentProductId + "Failed", "Fail_Check", reason);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Runs after the client restores owned purchases; the premium product is consumed, so the
        // store no longer reports it as owned.
        billingClient.consumePurchase(getString(R.string.sku_premium));
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails purchase) {
        // The callback runs first; if it throws, no Purchased event is logged and the splash is
        // not restarted.
        if (premiumCallback != null) {
            premiumCallback.onFinished();
        }
        AnalyticsLogger.Companion.logEvent(getApplicationContext(), AppConfig.currentProductId + "Purchased", null);
        try {
            // Pushes a new SplashFragment; if start throws, the user gets a restart prompt
            // instead.
            start(new SplashFragment());
        } catch (Exception e) {
            if (getApplicationContext() != null){
                Toast.makeText(getApplicationContext(), R.string.pls_restart, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // billingClient is created in onCreate. super runs only when handleActivityResult returns false.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reset on every creation, including recreation after a configuration change.
        super.onCreate(savedInstanceState);
        AppConfig.isSyncing = false;
        // Ads are set up with the AdMob app id, the package name and the ads JSON list, tied to
        // this activity's lifecycle.
        AdsController.Companion.init(this, true, new ArrayList<>(
                        Collections.singletonList(getString(R.string.admob_app_id))), "com.ralretia.stickers.heart.crown.camera.photoeditor",
                new ArrayList<>(Collections.singletonList("kiwi_photo_ads.json")),
                getLifecycle());
        MobileAds.initialize(this, status -> {});
        analytics = FirebaseAnalytics.getInstance(this);
        // The observer is added before the activity starts, so its ON_START handler also runs on
        // the first start.
        setupUiHooks();
        PrefsHelper.init(getApplicationContext());
        SettingsStore.from(this).init();

        // The layout must exist before loadRootFragment places the splash into mainContainer; the
        // instance is kept in splashFragment.
        setContentView(R.layout.activity_main);
        setFragmentAnimator(new me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator());
        loadRootFragment(R.id.mainContainer, splashFragment = new SplashFragment());
        // Started here so it animates while serving as the default loading image for ImageLoader.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(35f);
        circularProgressDrawable.setColorSchemeColors(Color.RED);
        circularProgressDrawable.start();

        com.nostra13.universalimageloader.core.DisplayImageOptions options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(circularProgressDrawable)
                .build();
        ImageLoaderConfiguration configuration = new  ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(options)
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
        // Remote config is requested last, and its flags change asynchronously after onCreate
        // returns.
        initBilling();
        initRemoteConfig();
    }

    /**
     * Each activity instance gets its own AppOpenManager2 observing only this activity's
     * lifecycle, so ON_START follows this activity rather than the whole app.
     */
    public final void setupUiHooks() {
        // The purchase dialog offered when the app comes back to the front.
        com.ralretia.heartandcrown.AppOpenManager2 appOpenManager = new com.ralretia.heartandcrown.AppOpenManager2();
        appOpenManager.mainActivity = this;
        getLifecycle().addObserver(appOpenManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            // release() is called only if a client was created.
            billingClient.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Puts an entry before super so the saved bundle is never empty; the value is not read
        // here.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBillingError(int error, Throwable throwable) {
        // Logs Failed with no parameters, then logBillingError logs the same name again with a
        // reason, so one error yields two events.
        AnalyticsLogger.Companion.logEvent(getApplicationContext(), AppConfig.currentProductId + "Failed", null);
        logBillingError(error);

        try {
            // runOnUiThread runs the task at once when already on the UI thread, so in that case a
            // failure while showing the dialog is also swallowed here.
            runOnUiThread(new UiDialogRunnable(this, this));
        } catch (Exception ignored) {
        }
    }

    public void launchPurchase(String productId) {
        // Does nothing when the client is null or not initialized, and the caller gets no signal.
        if (billingClient != null && billingClient.isInitialized()) {
            billingClient.purchase(this, productId);
        }
    }

    /**
     * The callback is stored only when the purchase is actually launched, replacing any earlier
     * one; billing errors do not call it.
     */
    public void launchPurchaseWithCallback(String productId, PremiumFragment.PurchaseCallback callback) {
        if (billingClient != null && billingClient.isInitialized()) {
            premiumCallback = callback;
            billingClient.purchase(this, productId);
        }
    }

    public final void initRemoteConfig() {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are reused for up to 3600 seconds before a new fetch reaches the server.
        remoteConfig.setConfigSettingsAsync(
                new com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(3600L)
                        .build()
        );

        remoteConfig.fetchAndActivate().addOnCompleteListener(new com.google.android.gms.tasks.OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull com.google.android.gms.tasks.Task<Boolean> task) {
                // When isSuccessful() is false, no flag changes.
                if (task.isSuccessful()) {
                    String banner = remoteConfig.getString("AD_Newscrips_Banner");
                    String nativeAd = remoteConfig.getString("AD_Newscrips_Native");
                    String inter = remoteConfig.getString("AD_Newscrips_Interstititial");
                    String reward = remoteConfig.getString("AD_Newscrips_Reward");
                    // Case is ignored, so OFF or Off also disables the banner. Any other value
                    // leaves the flag as it was.
                    if (banner.toLowerCase().equals("off")){
                        AppConfig.bannerAdEnabled = Boolean.FALSE;
                    }
                    if (nativeAd.toLowerCase().equals("off")) {
                        AppConfig.nativeAdEnabled = Boolean.FALSE;
                    }
                    if (inter.toLowerCase().equals("off")) {
                        AppConfig.interstitialAdEnabled = Boolean.FALSE;
                    }
                    if (reward.toLowerCase().equals("off")){
                        AppConfig.rewardAdEnabled = Boolean.FALSE;
                    }
                }
            }
        });
    }

    static {
        // Loads the native image library once, when the class is first initialized and before any
        // method can call into it; if the library is missing, class initialization fails.
        System.loadLibrary("NativeImageProcessor");
    }

}
