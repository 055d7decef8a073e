package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.common.PrefsHelper;
import app.config2.AppConfig;
import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class IAPFragmentTest {

    private MainActivity activity;

    @Before
    public void resetStatics() {
        AppConfig.isAdShown = false;
        AppConfig.isFeatureLocked = false;
        AppConfig.isFirstLaunch = true;
        PrefsHelper.prefs = null;
    }

    /** Start, Home, then the premium icon, as a user reaches the paywall. */
    private IAPFragment openPaywall() {
        // The interstitial guard is static and the clock starts again in each test.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        home.img_premium.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (IAPFragment) activity.getSupportDelegate().getTopFragment();
    }

    private void click(IAPFragment paywall, int id) {
        paywall.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cancelClosesThePaywall() {
        IAPFragment paywall = openPaywall();

        click(paywall, ViewIds.imCancel);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void foreverIsChosenFirstAndAnotherPlanReplacesIt() {
        IAPFragment paywall = openPaywall();
        CheckBox forever = paywall.getView().findViewById(ViewIds.cbForever);
        CheckBox month = paywall.getView().findViewById(ViewIds.cbMonth);
        CheckBox year = paywall.getView().findViewById(ViewIds.cbYear);
        assertTrue(forever.isChecked());

        click(paywall, ViewIds.cbMonth);

        assertTrue(month.isChecked());
        assertFalse(forever.isChecked());
        assertFalse(year.isChecked());
    }

    @Test
    public void policyLinkOpensTheBrowser() {
        IAPFragment paywall = openPaywall();

        click(paywall, ViewIds.txtPolicy);

        Intent browser = nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://"));
    }

    @Test
    public void buyWithoutNetworkAsksToConnect() {
        IAPFragment paywall = openPaywall();
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();

        click(paywall, ViewIds.btnBuy);

        assertTrue(ShadowToast.showedToast(paywall.getString(R.string.need_connect)));
    }

    @Test
    public void buyWithNoStoreLeavesTheUserFree() {
        IAPFragment paywall = openPaywall();
        HomeFragmentTest.nameNetworks(activity);

        click(paywall, ViewIds.btnBuy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(AppConfig.isAdShown);
        assertFalse(Hawk.get("PREMIUM", false));
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void aFailedPurchaseAsksWhyAndMailsTheAnswer() {
        IAPFragment paywall = openPaywall();

        paywall.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.USER_CANCELED).build(), null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(ViewIds.rbFeedback1).performClick();
        dialog.findViewById(ViewIds.btnSubmitIap1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent mail = nextActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("mailto:", mail.getSelector().getDataString());
    }

    @Test
    public void thePaymentAnswerOfTheSurveyOpensTheSecondQuestion() {
        IAPFragment paywall = openPaywall();
        paywall.onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ERROR).build(), null);
        Dialog first = ShadowDialog.getLatestDialog();

        first.findViewById(ViewIds.rbFeedback2).performClick();
        first.findViewById(ViewIds.btnSubmitIap1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(ViewIds.rbFeedback3).performClick();
        second.findViewById(ViewIds.btnSubmitIap2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(second != first);
        assertFalse(second.isShowing());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, nextActivity().getAction());
    }

    @Test
    public void aPurchaseReportedByTheClientMakesThePremiumUserAndClosesThePaywall() throws Exception {
        IAPFragment paywall = openPaywall();
        assertFalse(AppConfig.isAdShown);
        HomeFragmentTest.nameNetworks(activity);
        ReflectionHelpers.setField(paywall, "billingClient", new PayingClient(paywall));

        click(paywall, ViewIds.btnBuy);
        // The acknowledgement is sent from a background thread.
        for (int i = 0; i < 100 && paywall.isAdded(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(AppConfig.isAdShown);
        // The paywall gives way to a new splash, which checks the purchase again.
        assertFalse(paywall.isAdded());
        assertTrue(Hawk.get("PREMIUM", false));
        Hawk.put("PREMIUM", false);
    }

    /** A store that sells the forever product: only this test makes a client report a purchase. */
    static class PayingClient extends BillingClient {
        private final IAPFragment listener;

        PayingClient(IAPFragment listener) {
            this.listener = listener;
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
            try {
                SkuDetails forever = new SkuDetails("{\"productId\":\"" + AppConfig.premiumForeverId
                        + "\",\"type\":\"inapp\",\"price\":\"$9.99\"}");
                l.onSkuDetailsResponse(ok(), new ArrayList<>(Collections.singletonList(forever)));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            try {
                Purchase purchase = new Purchase("{\"productId\":\"" + AppConfig.premiumForeverId
                        + "\",\"purchaseToken\":\"token\",\"purchaseState\":0,\"acknowledged\":false}", "");
                listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return ok();
        }

        @Override
        public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
            new Handler(Looper.getMainLooper()).post(() -> l.onAcknowledgePurchaseResponse(ok()));
        }

        @Override public int getConnectionState() { return BillingClient.ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { return ok(); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) { }
        @Override public void endConnection() { }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { }
        @Override public void startConnection(BillingClientStateListener l) { }
        @Override public boolean isReady() { return true; }
    }
}
