/*
 * Robolectric tests that drive the paywall the way a user reaches it. The app is started to Home
 * and the premium icon is tapped; each test then clicks views of the IAPFragment on top of the
 * fragment stack and checks what the app did. openPaywall stores the activity in a field that the
 * other helpers and assertions read, so it has to run first in each test. Tests that need prices
 * or purchases call PlayStore.install before opening the paywall; the rest run without it, and
 * their product queries come back empty. Purchase outcomes are read from the AppConfig.isAdShown
 * static and the "PREMIUM" value in Hawk.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.nameNetworks;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.PlayStore;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config2.AppConfig;
import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class IAPFragmentTest {

    /**
     * Set by openPaywall, then used to read the top fragment, the system services and the started
     * activities.
     */
    private MainActivity activity;

    /** Start, Home, then the premium icon, as a user reaches the paywall. */
    private IAPFragment openPaywall() throws Exception {
        activity = startToHome();
        // The store stand-in answers on the billing library's threads (the splash's purchase check too).
        waitFor(50, () -> activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
        // The cast relies on the wait above having ended with Home on top.
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        home.img_premium.performClick();
        // Gives the fragment transition time to finish, so the paywall is the top fragment when it
        // is read.
        idle(1000);
        return (IAPFragment) activity.getSupportDelegate().getTopFragment();
    }

    /**
     * Clicks a paywall view by id, then idles so the click's transitions and posted work have run
     * before any assertion.
     */
    private void click(IAPFragment paywall, int id) {
        paywall.getView().findViewById(id).performClick();
        idle(1000);
    }

    /**
     * Returns the next intent the application was asked to start. Each call takes that intent off
     * the queue, so a second call returns the one after it, or null.
     */
    private Intent nextActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void cancelClosesThePaywall() throws Exception {
        IAPFragment paywall = openPaywall();

        click(paywall, ViewIds.imCancel);

        // Cancel pops the paywall and leaves the Home fragment it was opened from on top.
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void foreverIsChosenFirstAndAnotherPlanReplacesIt() throws Exception {
        IAPFragment paywall = openPaywall();
        CheckBox forever = paywall.getView().findViewById(ViewIds.cbForever);
        CheckBox month = paywall.getView().findViewById(ViewIds.cbMonth);
        CheckBox year = paywall.getView().findViewById(ViewIds.cbYear);
        // The forever plan is already checked when the paywall opens, before any click.
        assertTrue(forever.isChecked());

        click(paywall, ViewIds.cbMonth);

        assertTrue(month.isChecked());
        // The plans act as a single choice: checking month clears forever and year rather than
        // adding to them.
        assertFalse(forever.isChecked());
        assertFalse(year.isChecked());
    }

    @Test
    public void policyLinkOpensTheBrowser() throws Exception {
        IAPFragment paywall = openPaywall();

        click(paywall, ViewIds.txtPolicy);

        Intent browser = nextActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Only the scheme is checked, so the test does not depend on the policy address.
        assertTrue(browser.getDataString().startsWith("https://"));
    }

    @Test
    public void buyWithoutNetworkAsksToConnect() throws Exception {
        IAPFragment paywall = openPaywall();
        // clearAllNetworks removes every network from the shadow ConnectivityManager, so the buy
        // button sees no connection.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();

        click(paywall, ViewIds.btnBuy);

        // The toast is compared with the app's need_connect string resource, not with fixed text.
        assertTrue(ShadowToast.showedToast(paywall.getString(R.string.need_connect)));
    }

    @Test
    public void buyWithNoStoreLeavesTheUserFree() throws Exception {
        IAPFragment paywall = openPaywall();
        // nameNetworks is called here so the buy gets past the network check that the previous
        // test trips.
        nameNetworks(activity);

        click(paywall, ViewIds.btnBuy);
        // Extra idle time for the billing query, which answers off the main thread.
        idle(3000);

        // With no store the query answers with no products: no buy screen opens and nothing is bought.
        assertNull(nextActivity());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Hawk.get("PREMIUM", false));
        // The paywall stays on top, because an empty product answer neither closes it nor moves
        // on.
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
    }

    @Test
    public void pricesComeFromTheStore() throws Exception {
        // Has to come before openPaywall, because the paywall queries prices as it opens.
        PlayStore.install();
        IAPFragment paywall = openPaywall();
        TextView forever = paywall.getView().findViewById(ViewIds.tvPriceForever);
        TextView month = paywall.getView().findViewById(ViewIds.tvPriceMonth);
        TextView year = paywall.getView().findViewById(ViewIds.tvPriceYear);

        // The subscription prices come from a second query, which may answer later.
        waitFor(50, () -> forever.getText().toString().startsWith("$") && month.getText().toString().startsWith("$")
                && year.getText().toString().startsWith("$"));

        // The three expected prices are the ones PlayStore hands out for the forever, month and
        // year products.
        assertEquals("$9.99", forever.getText().toString());
        assertEquals("$4.99", month.getText().toString());
        assertEquals("$7.99", year.getText().toString());
    }

    @Test
    public void aBuyTheStoreLeavesUnpaidAsksWhyAndMailsTheAnswer() throws Exception {
        PlayStore.install();
        IAPFragment paywall = openPaywall();
        nameNetworks(activity);
        TextView forever = paywall.getView().findViewById(ViewIds.tvPriceForever);
        // Waiting for the forever price makes sure the product query has answered before the buy.
        // Buying earlier would hit the empty-answer case of the no-store test.
        waitFor(50, () -> forever.getText().toString().startsWith("$"));

        click(paywall, ViewIds.btnBuy);
        // The dialog that opens is the survey asking why the purchase did not go through.
        waitFor(50, () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // rbFeedback1 together with btnSubmitIap1 ends the survey after one question. The payment
        // answer used in the next test leads to a second question.
        dialog.findViewById(ViewIds.rbFeedback1).performClick();
        dialog.findViewById(ViewIds.btnSubmitIap1).performClick();
        // Runs the main-looper work the submit posted, such as closing the dialog and starting the
        // mail intent.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Intent mail = nextActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        // The mailto: selector limits the handlers to mail apps, while ACTION_SEND_MULTIPLE
        // carries the message.
        assertEquals("mailto:", mail.getSelector().getDataString());
        // An unpaid buy changes neither the ad flag nor the stored premium value; both turn true
        // only in the purchase test below.
        assertFalse(AppConfig.isAdShown);
        assertFalse(Hawk.get("PREMIUM", false));
    }

    @Test
    public void thePaymentAnswerOfTheSurveyOpensTheSecondQuestion() throws Exception {
        IAPFragment paywall = openPaywall();
        // onPurchasesUpdated is called directly with an ERROR result and no purchase list, so this
        // test needs no store and no network.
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

        // The reference comparison shows that the payment answer opened a new dialog instead of
        // reusing the first one.
        assertTrue(second != first);
        assertFalse(second.isShowing());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, nextActivity().getAction());
    }

    @Test
    public void aPurchaseReportedByTheStoreMakesThePremiumUserAndClosesThePaywall() throws Exception {
        PlayStore.install();
        IAPFragment paywall = openPaywall();
        TextView forever = paywall.getView().findViewById(ViewIds.tvPriceForever);
        waitFor(50, () -> forever.getText().toString().startsWith("$"));
        // Checked before the purchase, so the true value read afterwards comes from the purchase.
        assertFalse(AppConfig.isAdShown);

        // Only test code makes the store report a purchase.
        PlayStore.reportPurchase(activity, AppConfig.premiumForeverId);
        // The purchase is handled asynchronously; the wait ends once the paywall is no longer
        // attached.
        waitFor(50, () -> !paywall.isAdded());
        idle(1000);

        assertTrue(AppConfig.isAdShown);
        // The paywall gives way to a new splash, which checks the purchase again.
        assertFalse(paywall.isAdded());
        assertTrue(Hawk.get("PREMIUM", false));
        // Puts the stored value back to false after the assertion, so later tests do not start
        // with a premium user left in Hawk.
        Hawk.put("PREMIUM", false);
    }
}
