/*
 * Exercises ProRewardDialog with a live AdsController and Robolectric's network state. setUp
 * builds the activity, patches the network type names, initialises the controller with one ad
 * config file, then setData shows the dialog with one FilterModel and the recording listener. Each
 * test takes the latest dialog, taps one button and checks the listener events and whether the
 * dialog stays open: the reward closes it, offline keeps it, premium closes it.
 */
package app.reward.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ralretia.ads.AdsController;
import com.ralretia.heartandcrown.models.FilterModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ProRewardDialogTest {
    private AppCompatActivity activity;
    /**
     * Records listener calls in order; JUnit makes a new instance per test, so each test starts
     * empty.
     */
    private final List<String> events = new ArrayList<>();
    private final ProRewardDialog.RewardListener listener = new ProRewardDialog.RewardListener() {
        @Override public void onPremiumClick() { events.add("premium"); }
        @Override public void onRewardGranted() { events.add("granted"); }
        @Override public void onRewardFailed() { events.add("failed"); }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app's network check reads the type names, which Robolectric's default networks lack.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The WIFI type is named "WIFI" and every other type "MOBILE".
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        // Initialised before setData, so the controller is ready when the dialog is shown.
        AdsController.Companion.init(activity, false, new ArrayList<>(Collections.singletonList("app")),
                "com.ralretia.stickers.heart.crown.camera.photoeditor",
                new ArrayList<>(Collections.singletonList("kiwi_photo_ads.json")), activity.getLifecycle());
        // setData shows the dialog itself, which is why the tests find it through
        // ShadowDialog.getLatestDialog().
        new ProRewardDialog().setData(activity.getLifecycle(), activity,
                Collections.singletonList(new FilterModel("Vi2", 102, false)), null, null, null, null, listener);
    }

    /** Watching the rewarded ad from the pro-items dialog unlocks the items. */
    @Test
    public void watchingTheAdGrantsTheReward() {
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(ViewIds.tv_show_reward).performClick();
        // The ad flow finishes through posted work, so the main looper is idled before checking
        // the events.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("granted"), events);
        assertFalse(pro.isShowing());
        // The latest dialog is closed too, so no further dialog is left open after the reward.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Offline, the reward button only asks to connect; the dialog stays open for another try. */
    @Test
    public void offlineRewardTapKeepsTheDialog() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            // Every network is marked disconnected, so the app's network check fails.
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(ViewIds.tv_show_reward).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pro.isShowing());
        assertEquals(activity.getString(R.string.please_connect), ShadowToast.getTextOfLatestToast());
        // Offline, neither granted nor failed is reported; the tap only shows the toast.
        assertTrue(events.isEmpty());
    }

    /** The premium button hands over to the purchase screen and closes the dialog. */
    @Test
    public void premiumButtonClosesTheDialog() {
        Dialog pro = ShadowDialog.getLatestDialog();
        pro.findViewById(ViewIds.tv_update_premium).performClick();
        // The premium click reports at once, with no looper idle needed.
        assertEquals(Collections.singletonList("premium"), events);
        assertFalse(pro.isShowing());
    }
}
