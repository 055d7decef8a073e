/*
 * Tests the Explore screen reached from Home's Explore button, with the content server started and
 * preferences rebuilt before each test. openExplore starts the app at Home and taps Explore.
 * tryNow lays the card list out tall enough for each card to have a view holder, then taps that
 * card's Try now button. The tests cover the card count and banner, back navigation, the sticker
 * card filling AppConfig.stickers before the gallery opens, the universe card starting
 * GoCrossActivity, and the premium preference dropping a card and the banner.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.nameNetworks;
import static com.ralretia.heartandcrown.TestHost.startContentServer;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.libgocross.GoCrossActivity;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.PrefsHelper;
import app.config2.AppConfig;
import app.config2.ViewIds;

/** Explore, from Home's Explore button, against the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExploreFragmentNewTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before any activity exists, so content requested as Explore opens can be served.
        startContentServer();
        // The settings store outlives the test's application.
        PrefsHelper.prefs = null;
        // Bound to this test's application after the stale store is dropped;
        // premiumHidesTheUniverseCard writes its flag here before Explore opens.
        PrefsHelper.init(RuntimeEnvironment.getApplication());
        nameNetworks(RuntimeEnvironment.getApplication());
    }

    private ExploreFragmentNew openExplore() {
        activity = startToHome();
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        tap(home.getView().findViewById(R.id.btn_explore));
        idle(1000);
        return (ExploreFragmentNew) activity.getSupportDelegate().getTopFragment();
    }

    /** Taps "Try now" on the card at position. */
    private static void tryNow(ExploreFragmentNew explore, int position) {
        RecyclerView list = explore.recyclerView;
        // Exact specs of 1080 by 20000 pixels let the RecyclerView lay out every card at once, so
        // a holder exists for any position asked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(ViewIds.txt_try_now));
    }

    @Test
    public void exploreShowsItsTenCards() {
        ExploreFragmentNew explore = openExplore();

        // Ten cards with the banner visible for a free user; premium shows nine and hides the
        // banner.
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
        // Granted first so opening the gallery does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ExploreFragmentNew explore = openExplore();

        // Card 2 is the Lottie card whose filter is the sticker name "fix-".
        tryNow(explore, 2);
        // The gallery reaching the top marks the card's action as finished, so AppConfig.stickers
        // is read only after that.
        waitFor(300, () -> activity.getSupportDelegate().getTopFragment() instanceof BackgroundFragment);

        List<String> names = new ArrayList<>();
        for (Sticker s : AppConfig.stickers) names.add(s.getName());
        // Only the one sticker matching the card's filter is queued.
        assertEquals(List.of("fix-"), names);
    }

    @Test
    public void universeCardOpensTheCrossPromotionScreen() {
        ExploreFragmentNew explore = openExplore();

        tryNow(explore, 1);
        idle(500);

        // This card starts another activity rather than a fragment, so the check reads the
        // activity's next started intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoCrossActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void premiumHidesTheUniverseCard() {
        // Written before opening, so Explore reads premium while it builds its list.
        PrefsHelper.putBoolean("KEY_PREMIUM", true);
        ExploreFragmentNew explore = openExplore();

        assertEquals(9, explore.recyclerView.getAdapter().getItemCount());
        // No remaining card has a mode image of -1.
        for (ExploreModel model : explore.models) assertTrue(model.getModeImage() != -1);
        assertEquals(View.GONE, explore.getView().findViewById(R.id.ads_banner).getVisibility());
    }
}
