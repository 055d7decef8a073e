package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralretia.heartandcrown.TestHost;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.network2.RetrofitInstance2;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.config2.AppConfig;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;

/** The editor's sticker, frame, overlay, filter and effect panels, reached from Home through the tool bar. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {

    private static final String STICKERS = "{\"categories\":{\"data\":[{\"id\":7,\"name\":\"Online\",\"items\":"
            + "[{\"id\":70,\"name\":\"s\",\"icon\":\"127.0.0.1:1/s.png\",\"is_pro\":1}]}]}}";

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;
    /** What module 13 (overlays) answers. */
    private String overlays = "{\"categories\":{\"data\":[]}}";

    @Before
    public void setUp() throws Exception {
        // The content server: module 12 holds the sticker categories, module 13 the overlays (none unless a test sets them).
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("12".equals(request.getRequestUrl().queryParameter("module_id"))
                        ? STICKERS : overlays);
            }
        });
        server.start(java.net.InetAddress.getLoopbackAddress(), 0);
        System.setProperty("content.api.base_url", server.url("/").toString());
        Field retrofit = RetrofitInstance2.class.getDeclaredField("retrofit");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        AppConfig.categories = null;
        AppConfig.isAdShown = true;
        // The settings store of this run, not of an earlier test's application.
        app.common.PrefsHelper.prefs = null;
        app.common.PrefsHelper.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("content.api.base_url");
        server.shutdown();
    }

    private StickerEditor2Fragment openEditor(int toolItem) throws Exception {
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(3);
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.openStickerEditor(Uri.fromFile(photo));
        idle(3);
        StickerEditor2Fragment editor = (StickerEditor2Fragment) activity.getSupportDelegate().getTopFragment();
        RecyclerView tools = editor.getView().findViewById(R.id.rcv_main_edit);
        waitFor(() -> tools.getAdapter() != null);
        touch(item(tools, toolItem).itemView);
        idle(1);
        return editor;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Waits with the main clock standing still. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        TestHost.waitFor(0, done);
    }

    /** Presses and releases a view the way the editor's scale-on-touch buttons expect. */
    private static void touch(View view) {
        TestHost.tap(view);
        idle(1);
    }

    @Test
    public void stickerPanelShowsOnlineAndLocalPacksAndAddsALocalSticker() throws Exception {
        StickerEditor2Fragment editor = openEditor(0);
        ViewPager2 pager = editor.getView().findViewById(R.id.viewpager_sticker);
        waitFor(() -> pager.getAdapter().getItemCount() == 3);
        idle(1);
        TabLayout tabs = editor.getView().findViewById(R.id.tab_type_sticker);
        assertEquals("Online", tabs.getTabAt(0).getText());
        assertEquals("Heart", tabs.getTabAt(1).getText());
        assertEquals("Crown", tabs.getTabAt(2).getText());
        assertEquals("module_id=12", server.takeRequest().getRequestUrl().query());

        pager.setCurrentItem(1, false);
        idle(1);
        RecyclerView page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1)
                .findViewById(R.id.recycleview);
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 400);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> editor.currentSticker != null);

        assertEquals(1, editor.canvasLayout.getChildCount());
        Bitmap before = editor.originalBitmap;
        touch(editor.getView().findViewById(R.id.img_done_new));
        waitFor(() -> editor.originalBitmap != before);
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Love3 is a pro frame for a free user: confirming records it for the save check and pushes undo. */
    @Test
    public void frameIsPutOverThePhotoAndCapturedOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        item(editor.getView().findViewById(R.id.recycle_frame), 2).itemView.performClick();
        waitFor(() -> editor.frameView.getDrawable() != null);
        Bitmap before = editor.originalBitmap;

        touch(editor.getView().findViewById(R.id.txt_ok_new));
        waitFor(() -> editor.originalBitmap != before);
        assertEquals(View.GONE, editor.getView().findViewById(R.id.viewBackgroundCollage).getVisibility());
        assertEquals("Love3", editor.framePro.get(0).getText());
        assertEquals(1, editor.undoStack.size());
    }

    @Test
    public void cancelingAFrameRestoresThePlainEditor() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        item(editor.getView().findViewById(R.id.recycle_frame), 1).itemView.performClick();
        waitFor(() -> editor.frameView.getDrawable() != null);
        Bitmap before = editor.originalBitmap;

        touch(editor.getView().findViewById(R.id.txt_cancel_new));
        assertEquals(View.GONE, editor.getView().findViewById(R.id.viewBackgroundCollage).getVisibility());
        assertEquals(View.VISIBLE, editor.layoutEditor.getVisibility());
        assertEquals(-1, editor.frameAdapter.selectedPosition);
        assertTrue(editor.originalBitmap == before && editor.undoStack.isEmpty());
    }

    /** A second tap on the selected frame opens its settings, whose bar sets the frame's opacity. */
    @Test
    public void selectedFrameOpensSettingsWhoseBarFadesTheFrame() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        RecyclerView frames = editor.getView().findViewById(R.id.recycle_frame);
        item(frames, 1).itemView.performClick();
        waitFor(() -> editor.frameView.getDrawable() != null);

        item(frames, 1).itemView.findViewById(R.id.view_selected).performClick();
        assertEquals(View.VISIBLE, editor.view_opacity_frame.getVisibility());
        editor.seekbar_opacity_frame.setProgress(40);
        assertEquals(0.4f, editor.frameView.getAlpha(), 0.001f);
    }

    @Test
    public void filterIsAppliedWithItsStrengthOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(3);
        int before = editor.originalBitmap.getPixel(5, 5);
        RecyclerView filters = editor.getView().findViewById(R.id.rcv_list_filter);
        item(filters, 2).itemView.performClick();
        waitFor(() -> editor.filteredBitmap != null);
        int half = editor.filteredBitmap.getPixel(5, 5);

        // A second tap on the picked filter opens its strength bar; a lower strength, once let go, changes less.
        item(filters, 2).itemView.findViewById(R.id.view_selected).performClick();
        editor.seekbar_filter.setProgress(20);
        shadowOf(editor.seekbar_filter).getOnSeekBarChangeListener().onStopTrackingTouch(editor.seekbar_filter);
        waitFor(() -> editor.filteredBitmap != null && editor.filteredBitmap.getPixel(5, 5) != half);
        touch(editor.getView().findViewById(R.id.txt_ok_new));

        int weak = editor.originalBitmap.getPixel(5, 5);
        assertTrue(distance(before, weak) > 0 && distance(before, weak) < distance(before, half));
    }

    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void lightOverlayIsLoadedAsTheBlendInput() throws Exception {
        StickerEditor2Fragment editor = openEditor(2);
        RecyclerView list = editor.getView().findViewById(R.id.rcv_list_overlay);
        waitFor(() -> list.getAdapter().getItemCount() > 0);

        item(list, 1).itemView.performClick();
        waitFor(() -> StickerEditor2Fragment.getOverlayBitmap(editor) != null);
        assertEquals("A2", editor.selectedEffect.getName());
        assertEquals(0, editor._blendTab);
    }

    /** Opens the overlay panel with one online pro overlay of that name (a yellow image) and picks it. */
    private StickerEditor2Fragment pickOnlineOverlay(String name) throws Exception {
        overlays = "{\"categories\":{\"data\":[{\"id\":11,\"name\":\"Glow\",\"items\":"
                + "[{\"id\":110,\"name\":\"" + name + "\",\"icon\":\"overlay.test/glow.png\",\"is_pro\":1}]}]}}";
        StickerEditor2Fragment editor = openEditor(2);
        // The overlay image as downloaded before, in the image loader's disk cache (this test's server speaks plain http).
        Bitmap glow = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        glow.eraseColor(Color.YELLOW);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().getDiskCache().save("https://overlay.test/glow.png", glow);
        RecyclerView list = editor.getView().findViewById(R.id.rcv_list_overlay);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        item(list, 0).itemView.performClick();
        waitFor(() -> StickerEditor2Fragment.getOverlayBitmap(editor) != null);
        return editor;
    }

    @Test
    public void proLoveOverlayIsHardLightBlendedOnConfirmPushesUndoAndIsRecorded() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay("Love Glow");

        touch(editor.getView().findViewById(R.id.txt_ok_new));
        // A "love" overlay is blended by hard light: yellow over the blue photo gives yellow.
        assertEquals(Color.YELLOW, editor.originalBitmap.getPixel(5, 5));
        assertEquals(1, editor.undoStack.size());
        assertEquals("Love Glow", editor.overlayPro.get(0).getName());
    }

    @Test
    public void blendTabPickedBeforeConfirmDecidesTheMix() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay("Glow");
        touch(editor.view_blend);
        ((android.view.ViewGroup) editor.tablayout_blend_overlay.getChildAt(0)).getChildAt(1).performClick();
        touch(editor.getView().findViewById(R.id.img_done_new));

        touch(editor.getView().findViewById(R.id.txt_ok_new));
        // Multiply: yellow times blue is black.
        assertEquals(Color.BLACK, editor.originalBitmap.getPixel(5, 5));
    }

    @Test
    public void overlayOpacitySetBeforeConfirmIsTheOverlaysShare() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay("Glow");
        touch(editor.view_opacity_overlay);
        editor.seekbar_opacity_overlay.setProgress(100);
        touch(editor.getView().findViewById(R.id.img_done_new));

        touch(editor.getView().findViewById(R.id.txt_ok_new));
        assertEquals(Color.YELLOW, editor.originalBitmap.getPixel(5, 5));
    }

    @Test
    public void effectIsRenderedIntoThePhotoOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(5);
        Bitmap before = editor.originalBitmap;
        ((android.view.ViewGroup) editor.tablayout_effect.getChildAt(0)).getChildAt(1).performClick();
        item(editor.getView().findViewById(R.id.recycle_effect_new), 2).itemView.performClick();
        idle(2);

        touch(editor.getView().findViewById(R.id.txt_ok_new));
        waitFor(() -> editor.originalBitmap != before);
        // Vhs2 fades the colours toward grey by a fifth and darkens every third row to 0.6: the blue photo's blue
        // goes to 210 and on the dark rows to 126, on average 182 (the editor keeps it as a JPEG).
        assertEquals(182, meanBlue(editor.originalBitmap), 6);
    }

    private static double meanBlue(Bitmap bitmap) {
        double sum = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) sum += Color.blue(bitmap.getPixel(x, y));
        }
        return sum / (bitmap.getWidth() * bitmap.getHeight());
    }

    @Test
    public void unlockPremiumOpensThePaywall() throws Exception {
        StickerEditor2Fragment editor = openEditor(3);

        touch(editor.getView().findViewById(R.id.view_unlock_premium));

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
        assertEquals("IAP_Edit_IC_", AppConfig.currentProductId);
    }

    @Test
    public void watchingTheVideoUnlocksTheLockedFilters() throws Exception {
        StickerEditor2Fragment editor = openEditor(3);
        ((android.view.ViewGroup) editor.tabTran.getChildAt(0)).getChildAt(1).performClick();
        item(editor.getView().findViewById(R.id.rcv_list_filter), 2).itemView.performClick();
        assertTrue(editor.filterLocked);

        touch(editor.getView().findViewById(R.id.view_watch_video));
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView29).performClick();
        idle(2);

        assertTrue(!editor.filterLocked);
        assertTrue(editor.filters.get(2).isUnlock());
        assertTrue(app.common.PrefsHelper.prefs.getLong("KEY_TIME_UNLOCK_FILTER", 0) > 0);
    }
}
