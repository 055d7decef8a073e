/*
 * Runs GoCrossActivity end to end against ContentServer's app list. The tests cover list loading
 * and its fallbacks, the detail fragment and its back handling, store and policy links, the
 * what's-new dialog, the read-more toggle, banner video with full-screen preview, and more-apps
 * cards. State shared across tests lives in statics: ContentServer's request log and down flag,
 * the DialogGoCross key and the click throttle's last time. setUp and tearDown reset these, so
 * each test starts fresh. Loads are asynchronous, so tests poll with waitFor before touching
 * views. Click results are read after the main looper is idled.
 */
package com.ralretia.libgocross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.ContentServer;
import com.ralretia.libgocross.base.DialogGoCross;
import com.ralretia.libgocross.base.GocrossExtentionKt;
import com.ralretia.libgocross.view.detail.DetailAppFragment;
import e.app.ui.VideoPlayerHolder;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;


import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.HttpUrl;

/** The cross-promotion screens against the content-server stand-in's list of two apps. */
@RunWith(RobolectricTestRunner.class)
public class GoCrossActivityTest {
    /**
     * Runs before each test: the request log is cleared, so listRequests counts only this test's
     * calls.
     */
    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        ContentServer.requests.clear();
        // This key is what listLoadsFromServer expects to see as the package_name query parameter
        // of the list request.
        DialogGoCross.instance.setKey("com.ralretia.stickers.heart.crown.camera.photoeditor");
        // The click throttle keeps one process-wide time; the clock restarts with every test.
        GocrossExtentionKt.setLastClickTime(0L);
    }

    @After
    public void tearDown() {
        // down is static, so a test that takes the server down must not leave it down for the next
        // one.
        ContentServer.down = false;
    }

    /**
     * Detail screens are added to the child manager of the fragment in frGoCross, so lookups for
     * frDetailAppGoCross must go through it.
     */
    private static FragmentManager listManager(GoCrossActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frGoCross).getChildFragmentManager();
    }

    /** The list requests the server has had in this test. */
    private static List<HttpUrl> listRequests() {
        // Only calls to the /modules path count; any other path the screens fetch is left out of
        // the tallies.
        return ContentServer.requests.stream().filter(url -> url.encodedPath().equals("/modules")).collect(Collectors.toList());
    }

    @Test
    public void listLoadsFromServer() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        // The list fills asynchronously; this polls for up to 600 ms until both apps are in the
        // adapter.
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);

        assertEquals("com.ralretia.stickers.heart.crown.camera.photoeditor",
                listRequests().get(0).queryParameter("package_name"));
        // RecyclerView creates view holders only after measure and layout; without these calls
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView firstName = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAppName);
        assertEquals("Slideshow Maker", firstName.getText().toString());
        // Once loaded, both the loading view and the no-internet notice must be hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.nsLoading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tvNoInternet).getVisibility());
    }

    @Test
    public void detailOpensAndBackReturnsToList() throws Exception {
        ActivityController<GoCrossActivity> controller = Robolectric.buildActivity(GoCrossActivity.class).setup();
        GoCrossActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        // Position 1 is the second app; idling runs the fragment transaction that adds its detail
        // screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        assertTrue(detail instanceof DetailAppFragment);
        // The detail screen fills its fields after it is added, so the name is polled rather than
        // read at once.
        waitFor(600, () -> "Photo Collage".contentEquals(((TextView) detail.requireView().findViewById(R.id.tvAppName)).getText()));
        assertEquals("1M+", ((TextView) detail.requireView().findViewById(R.id.tvDownload)).getText().toString());

        detail.requireView().findViewById(R.id.ivBack).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the detail removes it from the child manager, while the activity and its list
        // stay.
        assertNull(listManager(activity).findFragmentById(R.id.frDetailAppGoCross));
        assertNotNull(activity.findViewById(R.id.rcvListApp));
    }

    @Test
    public void backFromListClosesTheScreen() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);

        activity.findViewById(R.id.btnBackListApp).performClick();
        // Back from the list finishes the activity itself rather than popping a fragment.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverErrorShowsTheAppsKeptFromTheLastLoad() throws Exception {
        // The first activity's successful load leaves a copy of the apps that later screens can
        // show.
        RecyclerView first = Robolectric.buildActivity(GoCrossActivity.class).setup().get().findViewById(R.id.rcvListApp);
        waitFor(600, () -> first.getAdapter().getItemCount() == 2);

        ContentServer.down = true;
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);
        // Two list requests prove the second screen did ask the failing server, then showed the
        // kept two apps.
        assertEquals(2, listRequests().size());
    }

    @Test
    public void offlineShowsNoInternetDialogAndKeptApps() throws Exception {
        RecyclerView first = Robolectric.buildActivity(GoCrossActivity.class).setup().get().findViewById(R.id.rcvListApp);
        waitFor(600, () -> first.getAdapter().getItemCount() == 2);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the activity.
        shadowOf(cm).setActiveNetworkInfo(null);
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);

        // Only the first activity's request was made, so offline the list comes from the kept copy
        // without calling the server.
        assertEquals(1, listRequests().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog's submit button dismisses it.
        dialog.findViewById(R.id.bgBtnSubmit).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Waits for both apps and lays the list out, so tests can reach rows by position.
     */
    private static RecyclerView loadedList(GoCrossActivity activity) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rcvListApp);
        waitFor(600, () -> list.getAdapter().getItemCount() == 2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String nextBrowsedUrl(GoCrossActivity activity) {
        // getNextStartedActivity consumes the intent, so each call returns the next launch; the
        // action must be a plain VIEW.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void installFromRowOpensItsStoreLink() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        RecyclerView list = loadedList(activity);

        // The install button on row 1 launches that app's store link directly, without opening the
        // detail.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnAppInstall).performClick();
        assertEquals("https://play.example/com.example.collage", nextBrowsedUrl(activity));
    }

    @Test
    public void whatsNewExploreOpensTheNewApp() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        loadedList(activity);

        activity.findViewById(R.id.btnWhatNew).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Advancing the clock 600 ms runs work delayed by opening the dialog. It also moves time
        // past the click throttle's window before the next click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        dialog.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        Fragment detail = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        // Explore closes the dialog and opens the detail of the app the dialog presents,
        // identified by the ID_APP argument.
        assertEquals("com.example.slideshow", detail.requireArguments().getString("ID_APP"));
    }

    @Test
    public void policyButtonOpensThePolicyPage() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        View policy = activity.findViewById(R.id.btnDetailInfo);

        // btnInfo reveals the policy button, which starts out not visible.
        activity.findViewById(R.id.btnInfo).performClick();
        assertEquals(View.VISIBLE, policy.getVisibility());
        // Lets delayed work from the first click finish and moves the throttle clock on before
        // clicking the policy button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        policy.performClick();
        assertEquals(activity.getString(R.string.gocross_policy_url), nextBrowsedUrl(activity));
    }

    @Test
    public void detailInstallAndReadMore() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        loadedList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        waitFor(600, () -> "Slideshow Maker".contentEquals(((TextView) detail.requireView().findViewById(R.id.tvAppName)).getText()));

        detail.requireView().findViewById(R.id.tvInstall).performClick();
        // The detail's install link differs from a row's link for the same kind of app, so each
        // screen's URL is checked.
        assertEquals("https://play.example/2/com.example.slideshow", nextBrowsedUrl(activity));
        View root = detail.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // One draw after layout runs the views' pre-draw and draw work before the read-more
        // clicks.
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        TextView readMore = root.findViewById(R.id.ivReadMore);
        readMore.performClick();
        // Each click flips the label, from see_more to collapse and back.
        assertEquals(activity.getString(R.string.collapse), readMore.getText().toString());
        readMore.performClick();
        assertEquals(activity.getString(R.string.see_more), readMore.getText().toString());
    }

    @Test
    public void bannerVideoPlaysOpensFullScreenAndBackClosesPreview() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        loadedList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        waitFor(600, () -> "Slideshow Maker".contentEquals(((TextView) detail.requireView().findViewById(R.id.tvAppName)).getText()));
        View root = detail.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView banner = root.findViewById(R.id.rvBannerApp);
        // The first app has three banner items, and position 0 is a video.
        assertEquals(3, banner.getAdapter().getItemCount());
        View video = banner.findViewHolderForAdapterPosition(0).itemView;

        video.findViewById(R.id.ivPlay).performClick();
        // Play starts the one shared player that VideoPlayerHolder holds.
        assertTrue(VideoPlayerHolder.getPlayer().getPlayWhenReady());
        // Tapping the item itself opens the full-screen preview, which pauses playback and pages
        // through the same three items.
        video.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.layoutPreview).getVisibility());
        assertFalse(VideoPlayerHolder.getPlayer().getPlayWhenReady());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.viewPage)).getAdapter().getItemCount());

        root.findViewById(R.id.ivBack).performClick();
        // Back here closes only the preview; after 400 ms of delayed work playback resumes and the
        // detail is still shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, root.findViewById(R.id.layoutPreview).getVisibility());
        assertTrue(VideoPlayerHolder.getPlayer().getPlayWhenReady());
        assertNotNull(listManager(activity).findFragmentById(R.id.frDetailAppGoCross));
    }

    @Test
    public void moreAppsShowsTheOtherAppAndACardOpensIt() throws Exception {
        GoCrossActivity activity = Robolectric.buildActivity(GoCrossActivity.class).setup().get();
        loadedList(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment detail = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        RecyclerView more = detail.requireView().findViewById(R.id.rvBannerMoreApp);
        // The adapter may not be set yet, so the poll checks for null first; the first app's
        // more-apps list holds only the other app.
        waitFor(600, () -> more.getAdapter() != null && more.getAdapter().getItemCount() == 1);
        View root = detail.requireView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View card = more.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Photo Collage", ((TextView) card.findViewById(R.id.tvMoreAppName)).getText().toString());

        // A raw down and up at (10, 10) replace performClick, so the card's own touch handling
        // decides that this is a tap.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        card.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The related app's detail takes the same container, so the lookup now finds the collage
        // app.
        Fragment related = listManager(activity).findFragmentById(R.id.frDetailAppGoCross);
        assertEquals("com.example.collage", related.requireArguments().getString("ID_APP"));
    }
}
