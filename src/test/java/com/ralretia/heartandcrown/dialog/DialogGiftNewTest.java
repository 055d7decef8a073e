package com.ralretia.heartandcrown.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.ContentServer;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.fragments.BackgroundFragment;
import com.ralretia.heartandcrown.fragments.HomeFragment;
import com.ralretia.heartandcrown.fragments.IAPFragment;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.config2.AppConfig;

/** Home's gift: the daily gift dialog hands out the first "Christmas" sticker of the content server. */
@RunWith(RobolectricTestRunner.class)
public class DialogGiftNewTest {

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        AppConfig.categories = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void giftOpensTheChristmasStickerAndUnlockOpensTheGallery() throws Exception {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        if (activity.getSupportDelegate().getTopFragment() instanceof IAPFragment) {
            activity.onBackPressed();
            idle(1000);
        }
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        View gift = home.getView().findViewById(R.id.img_gift_new);
        long t = SystemClock.uptimeMillis();
        gift.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        gift.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The stickers arrive from the server while the first dialog is up.
        for (int i = 0; i < 40 && AppConfig.categories == null; i++) {
            Thread.sleep(50);
            idle(100);
        }

        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.txt_open_now).performClick();
        idle(2000);

        Sticker won = Hawk.get("lastStickerUnlock");
        assertEquals("fix-", won.getName());
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != first && second.isShowing());
        second.findViewById(R.id.txt_open_now).performClick();
        idle(1000);
        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);
    }
}
