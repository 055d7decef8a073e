/*
 * Checks on the splash whether the user owns a premium purchase, then hands the result to
 * subclasses. onViewCreated builds the BillingClient, only once per instance, and starts the
 * connection. The first setup-finished callback sets premiumChecked and posts onBillingReady to
 * the main thread. That call runs checkPurchases, which queries in-app and subscription purchases
 * and writes the premium state to AppConfig, the inherited isPremium and PrefsHelper.
 * checkPurchases then calls onPurchasesChecked. If anything throws, the stored Hawk "PREMIUM"
 * value is used instead, and onPurchasesChecked is still called.
 */
package com.ralretia.heartandcrown.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.orhanobut.hawk.Hawk;

import app.config2.AppConfig;
import app.common.PrefsHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * The class implements PurchasesUpdatedListener because the builder's setListener needs one;
 * onPurchasesUpdated only checks its argument.
 */
public class SplashFragmentBase extends SplashFragmentEx implements PurchasesUpdatedListener {
    public BillingClient billingClient;
    public HashMap viewCache;

    public void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * The client is built on the first call only, but every call starts a connection.
     * Intrinsics.checkNotNull throws a NullPointerException if the fragment has no activity, so
     * this must run while the fragment is attached.
     */
    public final void initBillingClient() {
        Context context;
        if (this.billingClient == null) {
            FragmentActivity activity = this.getActivity();
            Intrinsics.checkNotNull(activity);
            context = (Context) activity;
            // enablePendingPurchases must be called before build; the billing library refuses to
            // build the client without it.
            this.billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }

        BillingClient client = this.billingClient;
        if (client != null) {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                    // premiumChecked makes any later setup callback, for example after a
                    // reconnect, skip the purchase check.
                    if (!isPremiumChecked(SplashFragmentBase.this)) {
                        setPremiumChecked(SplashFragmentBase.this, true);
                        // Billing 4 calls this listener on its own thread; the check goes on to the splash's views and ads.
                        new Handler(Looper.getMainLooper()).post(() -> onBillingReady(SplashFragmentBase.this));
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {

                }
            });
        }

    }

    // Premium is granted by any owned lifetime product or subscription; falls back to the stored flag on failure.
    public final void checkPurchases() {
        try {

            BillingClient client = this.billingClient;
            Intrinsics.checkNotNull(client);
            // queryPurchases answers synchronously from the library's local cache. A null list
            // makes the Intrinsics checks throw, which sends control to the stored-flag fallback.
            Purchase.PurchasesResult inappResult = client.queryPurchases("inapp");
            Intrinsics.checkNotNullExpressionValue(inappResult, "billingClient!!.queryPur\u2026lingClient.SkuType.INAPP)");
            List<Purchase> inappPurchases = inappResult.getPurchasesList();
            Intrinsics.checkNotNull(inappPurchases);
            Intrinsics.checkNotNullExpressionValue(inappPurchases, "billingClient!!.queryPur\u2026pe.INAPP).purchasesList!!");
            client = this.billingClient;
            Intrinsics.checkNotNull(client);
            Purchase.PurchasesResult subsResult = client.queryPurchases("subs");
            Intrinsics.checkNotNullExpressionValue(subsResult, "billingClient!!.queryPur\u2026llingClient.SkuType.SUBS)");
            List<Purchase> subsPurchases = subsResult.getPurchasesList();
            Intrinsics.checkNotNull(subsPurchases);
            Intrinsics.checkNotNullExpressionValue(subsPurchases, "billingClient!!.queryPur\u2026ype.SUBS).purchasesList!!");
            boolean isPremium = false;
            // isOfflineMode starts false and only a subscription match sets it true. A user with
            // both the lifetime product and a 1-year subscription ends with isPremium true and
            // isOfflineMode true, because subscriptions are scanned second.
            AppConfig.isOfflineMode = false;
            Object storedPremium = Hawk.get("PREMIUM", false);
            Intrinsics.checkNotNullExpressionValue(storedPremium, "Hawk.get(\"PREMIUM\", false)");
            // This stored value for isAdShown only lasts while the scan runs; a successful check
            // overwrites it with the computed result.
            AppConfig.isAdShown = (Boolean) storedPremium;

            Iterator iterator = inappPurchases.iterator();
            isPremium = false;
            Purchase purchase;
            while (iterator.hasNext()) {
                purchase = (Purchase) iterator.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "item");
                // Pending or unspecified purchases are skipped, so only completed ones grant
                // premium.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                // A lifetime purchase counts if it matches AppConfig.premiumForeverId or the
                // literal "heartcrown.premium".
                if (purchase.getSkus().contains(AppConfig.premiumForeverId) || purchase.getSkus().contains("heartcrown.premium")) {
                    AppConfig.isOfflineMode = false;
                    isPremium = true;
                }
            }

            iterator = subsPurchases.iterator();
            while (iterator.hasNext()) {
                purchase = (Purchase) iterator.next();
                Intrinsics.checkNotNullExpressionValue(purchase, "item");
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    continue;
                }
                if (purchase.getSkus().contains(AppConfig.premium6MonthId) || purchase.getSkus().contains(AppConfig.premium1YearId)) {
                    AppConfig.isOfflineMode = true;
                    isPremium = true;
                }
            }

            // The result is written to three places: AppConfig.isAdShown, the inherited isPremium
            // field and the PrefsHelper key "KEY_PREMIUM".
            AppConfig.isAdShown = isPremium;
            this.isPremium = isPremium;
            PrefsHelper.putBoolean("KEY_PREMIUM", isPremium);
            // onPurchasesChecked is reached on both the success and the fallback path, but only
            // after setup has finished. If the connection never reports setup finished, this class
            // never calls it.
            this.onPurchasesChecked();
        } catch (Exception e) {
            AppConfig.isOfflineMode = false;
            // The fallback reads Hawk's "PREMIUM" entry, defaulting to false, for both the global
            // flag and the fragment field.
            Object storedPremium = Hawk.get("PREMIUM", false);
            Intrinsics.checkNotNullExpressionValue(storedPremium, "Hawk.get(\"PREMIUM\", false)");
            AppConfig.isAdShown = (Boolean) storedPremium;
            storedPremium = Hawk.get("PREMIUM", false);
            Intrinsics.checkNotNullExpressionValue(storedPremium, "Hawk.get(\"PREMIUM\", false)");
            this.isPremium = (Boolean) storedPremium;
            this.onPurchasesChecked();
        }

    }

    public final void onPremiumResolved() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        Intrinsics.checkNotNullParameter(billingResult, "p0");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Billing starts after super. Because the result is posted to the main thread,
        // checkPurchases runs after SplashFragment's own onViewCreated has finished setting up its
        // views.
        this.initBillingClient();
    }

    /**
     * These static accessors let the anonymous billing listener read and write premiumChecked and
     * trigger the check through the outer instance.
     */
    public static final boolean isPremiumChecked(SplashFragmentBase base) {
        return base.premiumChecked;
    }

    public static final void setPremiumChecked(SplashFragmentBase base, boolean checked) {
        base.premiumChecked = checked;
    }

    public static final void onBillingReady(SplashFragmentBase base) {
        base.checkPurchases();
    }


    /**
     * premiumChecked defaults to false, is set true once in the setup callback and is never reset
     * here, so the check runs at most once per instance.
     */
    public boolean premiumChecked;


}
