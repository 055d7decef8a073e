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
import e.d.a.a.a.c_2;
import e.d.a.a.a.g_2;
import e.d.a.a.a.h_2;
import e.k.b.c.a.o_2;
import e.k.d.y.f_2;
import e.n.a.b.e_2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hosts the fragments and the billing client, and is itself the c_2.c_3 listener passed to that
 * client.
 */
public class MainActivity extends MainActivityEx implements c_2.c_3 {

    public static FirebaseAnalytics analytics;
    public PremiumFragment.PurchaseCallback premiumCallback;
    public c_2 billingClient;

    public boolean splashShown = false;
    public boolean adsEnabledBanner = false;
    public boolean adsEnabledNative = false;
    public boolean adsEnabledInterstitial = false;
    public boolean adsEnabledReward = false;
    public SplashFragment splashFragment;
    public boolean billingReady = false;

    @Override
    public void h() {
    }
    public boolean resumeAdAllowed = false;

    /**
     * Returns product.u, or the fixed "1$" when billingClient is null, A() is false, or q finds
     * nothing for productId.
     */
    public String getInAppPrice(String productId) {
        if (billingClient != null && billingClient.A()) {
            g_2 product = billingClient.q(productId);
            if (product != null) {
                return product.u;
            } else {
                return "1$";
            }
        } else {
            return "1$";
        }
    }

    /**
     * Same fallback as getInAppPrice, but looked up through w instead of q.
     */
    public String getSubscriptionPrice(String productId) {
        if (billingClient != null && billingClient.A()) {
            g_2 subscription = billingClient.w(productId);
            if (subscription != null) {
                return subscription.u;
            } else {
                return "1$";
            }
        } else {
            return "1$";
        }
    }

    public final void initBilling() {
        String licenseKey = "YOUR LICENSE KEY FROM GOOGLE PLAY CONSOLE HERE";
        // This activity serves as both the context and the c_3 listener.
        billingClient = new c_2(this, licenseKey, this);
        billingClient.z();
    }

    public final void logBillingError(int error) {
        // Codes not listed, such as 0, log an empty reason string.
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
        // The event name is the current product prefix plus "Failed", e.g. "IAP_appresume_Failed".
        AnalyticsLogger.Companion.logEventWithParam(getApplicationContext(), AppConfig.currentProductId + "Failed", "Fail_Check", reason);
    }

    @Override
    public void j() {
        billingClient.n(getString(R.string.sku_premium));
    }

    @Override
    public void k(String productId, h_2 purchase) {
        // premiumCallback is set only by launchPurchaseWithCallback and is not cleared here.
        if (premiumCallback != null) {
            premiumCallback.onFinished();
        }
        AnalyticsLogger.Companion.logEvent(getApplicationContext(), AppConfig.currentProductId + "Purchased", null);
        try {
            // If u throws, only a restart toast is shown.
            u(new SplashFragment());
        } catch (Exception e) {
            if (getApplicationContext() != null){
                Toast.makeText(getApplicationContext(), R.string.pls_restart, Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // billingClient is created in onCreate. super runs only when y returns false.
        if (!billingClient.y(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset every time the activity is created.
        AppConfig.isSyncing = false;
        AdsController.Companion.init(this, true, new ArrayList<>(
                        Collections.singletonList(getString(R.string.admob_app_id))), "com.ralretia.stickers.heart.crown.camera.photoeditor",
                new ArrayList<>(Collections.singletonList("kiwi_photo_ads.json")),
                getLifecycle());
        o_2.a(this, status -> {});
        analytics = FirebaseAnalytics.getInstance(this);
        setupUiHooks();
        // Repeats the call made in MyApplication.onCreate.
        PrefsHelper.init(getApplicationContext());
        SettingsStore.from(this).init();

        setContentView(R.layout.activity_main);
        t(new l.a.a.l.a());
        // splashFragment keeps a reference to the fragment given with the mainContainer id.
        s(R.id.mainContainer, splashFragment = new SplashFragment());
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        // Stroke and radius are raw pixels, not dp, so the spinner looks smaller on denser
        // screens.
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(35f);
        circularProgressDrawable.setColorSchemeColors(Color.RED);
        circularProgressDrawable.start();

        e.n.a.b.c_2 options = new e.n.a.b.c_2.b_2()
                .u(true)
                .v(true)
                .y(circularProgressDrawable)
                .t();
        e_2 configuration = new  e_2.b_2(this)
                .u(options)
                .t();
        e.n.a.b.d_2.g().h(configuration);
        // Billing and remote config are set up last, after the layout and fragments.
        initBilling();
        initRemoteConfig();
    }

    public final void setupUiHooks() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient != null) {
            // J() is called only if a client was created.
            billingClient.J();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void q(int error, Throwable throwable) {
        // Each failure logs two events: one without parameters here, and one with a Fail_Check
        // reason in logBillingError.
        AnalyticsLogger.Companion.logEvent(getApplicationContext(), AppConfig.currentProductId + "Failed", null);
        logBillingError(error);

        try {
            // Exceptions from posting the dialog are ignored.
            runOnUiThread(new UiDialogRunnable(this, this));
        } catch (Exception ignored) {
        }
    }

    public void launchPurchase(String productId) {
        // Does nothing when the client is null or A() is false, and the caller gets no signal.
        if (billingClient != null && billingClient.A()) {
            billingClient.G(this, productId);
        }
    }

    public void launchPurchaseWithCallback(String productId, PremiumFragment.PurchaseCallback callback) {
        if (billingClient != null && billingClient.A()) {
            // The callback is stored only when a purchase is actually launched.
            premiumCallback = callback;
            billingClient.G(this, productId);
        }
    }

    public final void initRemoteConfig() {
        f_2 remoteConfig = f_2.e();
        remoteConfig.n(
                new e.k.d.y.g_2.b_2()
                        .d(3600L)
                        .c()
        );

        remoteConfig.d().b(new e.k.b.c.i.c_2<Boolean>() {
            @Override
            public void a(@NonNull e.k.b.c.i.g_2<Boolean> task) {
                // When o() is false, no flag changes.
                if (task.o()) {
                    String banner = remoteConfig.g("AD_Newscrips_Banner");
                    String nativeAd = remoteConfig.g("AD_Newscrips_Native");
                    String inter = remoteConfig.g("AD_Newscrips_Interstititial");
                    String reward = remoteConfig.g("AD_Newscrips_Reward");
                    // Matching is case-insensitive and can only turn a flag off. Any other value
                    // keeps AppConfig's current setting.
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
        // Runs once when the class loads, before any MainActivity exists. A missing library throws
        // UnsatisfiedLinkError.
        System.loadLibrary("NativeImageProcessor");
    }

}
