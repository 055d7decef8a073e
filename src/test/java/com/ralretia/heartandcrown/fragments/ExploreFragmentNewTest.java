package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.ContentServer;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.libgocross.GoCrossActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.common.PrefsHelper;
import app.config2.AppConfig;
import app.config2.ViewIds;

/** Explore, from Home's Explore button, against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentNewTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        AppConfig.categories = null;
        AppConfig.stickers = null;
        // Statics outlive the test's application: the settings store and the network names.
        PrefsHelper.prefs = null;
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(ni, "mTypeName", ni.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    private ExploreFragmentNew openExplore() {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3000);
        // Online, Home opens with the paywall on top; back closes it.
        if (activity.getSupportDelegate().getTopFragment() instanceof IAPFragment) {
            activity.onBackPressed();
            idle(1000);
        }
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_explore));
        idle(1000);
        return (ExploreFragmentNew) activity.getSupportDelegate().getTopFragment();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(300);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Taps "Try now" on the card at position. */
    private static void tryNow(ExploreFragmentNew explore, int position) {
        RecyclerView list = explore.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.txt_try_now));
    }

    /** Home's and Explore's buttons act on a touch (scale-on-touch), not on a click. */
    private static void tap(View button) {
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void exploreShowsItsTenCards() {
        ExploreFragmentNew explore = openExplore();

        assertEquals(10, explore.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, explore.getView().findViewById(R.id.ads_banner).getVisibility());
    }

    @Test
    public void backReturnsHome() {
        ExploreFragmentNew explore = openExplore();

        explore.getView().findViewById(R.id.img_back).performClick();
        idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof HomeFragment);
    }

    @Test
    public void stickerCardQueuesItsOnlineStickersAndOpensTheGallery() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExploreFragmentNew explore = openExplore();

        // Card 2 is the Lottie card whose filter is the sticker name "fix-".
        tryNow(explore, 2);
        waitFor(() -> activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);

        List<String> names = new ArrayList<>();
        for (Sticker s : AppConfig.stickers) names.add(s.getName());
        assertEquals(List.of("fix-"), names);
    }

    @Test
    public void universeCardOpensTheCrossPromotionScreen() {
        ExploreFragmentNew explore = openExplore();

        tryNow(explore, 1);
        idle(500);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoCrossActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void premiumHidesTheUniverseCard() {
        PrefsHelper.putBoolean("KEY_PREMIUM", true);
        ExploreFragmentNew explore = openExplore();

        assertEquals(9, explore.recyclerView.getAdapter().getItemCount());
        for (ExploreModel model : explore.models) assertTrue(model.getModeImage() != -1);
        assertEquals(View.GONE, explore.getView().findViewById(R.id.ads_banner).getVisibility());
    }
}
