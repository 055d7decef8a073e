/*
 * Opens the real MainActivity, goes from Home into the editor with a solid blue 40 by 30 photo,
 * and taps one entry of the editor's tool list. setUp starts the content server, turns on
 * AppConfig.isAdShown and rebuilds the settings store for this run. The tests then pick items in
 * the sticker, frame, overlay, filter and effect panels and confirm them. They check the rendered
 * originalBitmap, the undo stack and the pro lists. The solid blue photo makes expected colours
 * easy to work out, such as yellow from a hard-light overlay and black from a multiply.
 */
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
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import app.config2.AppConfig;

/** The editor's sticker, frame, overlay, filter and effect panels, reached from Home through the tool bar. */
@RunWith(RobolectricTestRunner.class)
public class EditorPanelsTest {

    /**
     * The activity is kept in a field so a test can check which fragment is on top after leaving
     * the editor.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.startContentServer();
        // Set before every test, before any editor is opened.
        AppConfig.isAdShown = true;
        // The settings store of this run, not of an earlier test's application.
        app.common.PrefsHelper.prefs = null;
        app.common.PrefsHelper.init(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private StickerEditor2Fragment openEditor(int toolItem) throws Exception {
        // Zeroes a static last-show time before the activity is built.
        com.dorlator.admob.ads.AdmobInterstitialTest.lastShowTime = 0;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestHost.idle(3000);
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        File photo = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // A single solid colour lets later assertions compare pixels against Color.BLUE or against
        // colours derived from it.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home.openStickerEditor(Uri.fromFile(photo));
        TestHost.idle(3000);
        StickerEditor2Fragment editor = (StickerEditor2Fragment) activity.getSupportDelegate().getTopFragment();
        RecyclerView tools = editor.getView().findViewById(R.id.rcv_main_edit);
        TestHost.waitFor(0, () -> tools.getAdapter() != null);
        // The tests pass 0 for stickers, 1 for frames, 2 for overlays, 3 for filters and 5 for
        // effects.
        TestHost.tap(item(tools, toolItem).itemView);
        TestHost.idle(1000);
        TestHost.idle(1000);
        return editor;
    }

    @Test
    public void stickerPanelShowsOnlineAndLocalPacksAndAddsALocalSticker() throws Exception {
        StickerEditor2Fragment editor = openEditor(0);
        ViewPager2 pager = editor.getView().findViewById(R.id.viewpager_sticker);
        // Waits until the sticker pager has all five pages.
        TestHost.waitFor(0, () -> pager.getAdapter().getItemCount() == 5);
        TestHost.idle(1000);
        TabLayout tabs = editor.getView().findViewById(R.id.tab_type_sticker);
        assertEquals("Heart", tabs.getTabAt(2).getText());

        // Passing false for smoothScroll changes the page at once, with no scroll animation to
        // wait for.
        pager.setCurrentItem(2, false);
        TestHost.idle(1000);
        RecyclerView page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(2)
                .findViewById(R.id.recycleview);
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 400);
        // Adds the first sticker of the Heart page, the page at index 2.
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestHost.waitFor(0, () -> editor.currentSticker != null);

        assertEquals(1, editor.canvasLayout.getChildCount());
        Bitmap before = editor.originalBitmap;
        TestHost.tap(editor.getView().findViewById(R.id.img_done_new));
        TestHost.idle(1000);
        // originalBitmap is replaced by a new object once the sticker has been rendered into it.
        TestHost.waitFor(0, () -> editor.originalBitmap != before);
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    /**
     * The list is measured and laid out at 2000 by 300 by hand, so items have view holders.
     */
    private static RecyclerView.ViewHolder item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 300);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * OK before a frame is chosen asks for one and leaves the photo. Love3 is a pro frame for a free user: the photo
     * fills the frame's cell and shows through the frame's clear middle; confirming records it for the save check
     * and pushes one undo entry.
     */
    @Test
    public void frameIsPutOverThePhotoAndCapturedOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        Bitmap photo = editor.originalBitmap;
        // Pressing OK with no frame chosen only shows a toast.
        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);
        assertEquals("Please select a frame", ShadowToast.getTextOfLatestToast());
        // The same bitmap object and an empty undo stack prove nothing was rendered.
        assertTrue(editor.originalBitmap == photo && editor.undoStack.isEmpty());

        // Position 2 of the frame list is Love3.
        item(editor.getView().findViewById(R.id.recycle_frame), 2).itemView.performClick();
        TestHost.waitFor(0, () -> editor.frameView.getDrawable() != null);
        // The cell's bitmap is a private field named "bitmap", read by reflection once the collage
        // has a selected item.
        TestHost.waitFor(50, () -> editor.managerCollage.selectedItem != null
                && ReflectionHelpers.getField(editor.managerCollage.selectedItem, "bitmap") != null);
        Bitmap cell = ReflectionHelpers.getField(editor.managerCollage.selectedItem, "bitmap");
        // Blue at the cell's centre shows the photo fills the frame's cell.
        assertEquals(Color.BLUE, cell.getPixel(cell.getWidth() / 2, cell.getHeight() / 2));
        Bitmap frame = ((android.graphics.drawable.BitmapDrawable) editor.frameView.getDrawable()).getBitmap();
        // The frame image's centre is clear, so the photo shows through it.
        assertEquals(Color.TRANSPARENT, frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2));
        Bitmap before = editor.originalBitmap;

        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);
        TestHost.waitFor(0, () -> editor.originalBitmap != before);
        assertEquals(View.GONE, editor.getView().findViewById(R.id.viewBackgroundCollage).getVisibility());
        assertEquals("Love3", editor.framePro.get(0).getText());
        // One more idle before the undo count is read, so the undo entry has been pushed by then.
        TestHost.idle(1000);
        assertEquals(1, editor.undoStack.size());
    }

    @Test
    public void cancelingAFrameRestoresThePlainEditor() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        item(editor.getView().findViewById(R.id.recycle_frame), 1).itemView.performClick();
        TestHost.waitFor(0, () -> editor.frameView.getDrawable() != null);
        Bitmap before = editor.originalBitmap;

        TestHost.tap(editor.getView().findViewById(R.id.txt_cancel_new));
        TestHost.idle(1000);
        assertEquals(View.GONE, editor.getView().findViewById(R.id.viewBackgroundCollage).getVisibility());
        assertEquals(View.VISIBLE, editor.layoutEditor.getVisibility());
        // A selectedPosition of -1 means no frame is selected.
        assertEquals(-1, editor.frameAdapter.selectedPosition);
        assertTrue(editor.originalBitmap == before && editor.undoStack.isEmpty());
    }

    /** The Valentine category button lists the valentine frames in place of the love ones. */
    @Test
    public void valentineButtonListsTheValentineFrames() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        TestHost.tap(editor.getView().findViewById(R.id.txt_valentine));
        // The valentine list starts at firstPosition 1, and its first frame is named Valentine1.
        assertEquals(1, editor.frameAdapter.firstPosition);
        assertEquals("Valentine1", editor.frameAdapter.frames.get(0).getText());
    }

    /** A second tap on the selected frame opens its settings, whose bar sets the frame's opacity. */
    @Test
    public void selectedFrameOpensSettingsWhoseBarFadesTheFrame() throws Exception {
        StickerEditor2Fragment editor = openEditor(1);
        RecyclerView frames = editor.getView().findViewById(R.id.recycle_frame);
        item(frames, 1).itemView.performClick();
        TestHost.waitFor(0, () -> editor.frameView.getDrawable() != null);

        // Clicking the selected item's marker is the second tap that opens the opacity settings.
        item(frames, 1).itemView.findViewById(R.id.view_selected).performClick();
        assertEquals(View.VISIBLE, editor.view_opacity_frame.getVisibility());
        editor.seekbar_opacity_frame.setProgress(40);
        // Progress 40 gives an alpha of 0.4, checked to within 0.001.
        assertEquals(0.4f, editor.frameView.getAlpha(), 0.001f);
    }

    @Test
    public void filterIsAppliedWithItsStrengthOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(3);
        // The pixel at (5, 5) is the reference for measuring how far each filter strength moves
        // the colour.
        int before = editor.originalBitmap.getPixel(5, 5);
        RecyclerView filters = editor.getView().findViewById(R.id.rcv_list_filter);
        item(filters, 2).itemView.performClick();
        TestHost.waitFor(0, () -> editor.filteredBitmap != null);
        // The colour after the pick, at the strength the filter first opens with.
        int half = editor.filteredBitmap.getPixel(5, 5);

        // A second tap on the picked filter opens its strength bar; a lower strength, once let go, changes less.
        item(filters, 2).itemView.findViewById(R.id.view_selected).performClick();
        editor.seekbar_filter.setProgress(20);
        // setProgress does not send onStopTrackingTouch, so the test calls the listener through
        // the shadow to apply the new strength.
        shadowOf(editor.seekbar_filter).getOnSeekBarChangeListener().onStopTrackingTouch(editor.seekbar_filter);
        // The wait ends once the filtered pixel differs from the first filtered colour.
        TestHost.waitFor(0, () -> editor.filteredBitmap != null && editor.filteredBitmap.getPixel(5, 5) != half);
        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);

        int weak = editor.originalBitmap.getPixel(5, 5);
        // The weaker strength must change the pixel, but by less than the first filtered colour
        // did.
        assertTrue(distance(before, weak) > 0 && distance(before, weak) < distance(before, half));
    }

    /**
     * Sums the per-channel differences in red, green and blue; blue (0, 0, 255) against yellow
     * (255, 255, 0) gives 765.
     */
    private static int distance(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                + Math.abs(Color.blue(a) - Color.blue(b));
    }

    @Test
    public void lightOverlayIsLoadedAsTheBlendInput() throws Exception {
        StickerEditor2Fragment editor = openEditor(2);
        // Tab 3 is the app's own Light list, and its item 1 is overlay A2.
        item(overlayTab(editor, 3), 1).itemView.performClick();
        TestHost.waitFor(0, () -> StickerEditor2Fragment.getOverlayBitmap(editor) != null);
        assertEquals("A2", editor.selectedEffect.getName());
        // Picking an overlay leaves blendTab at 0.
        assertEquals(0, editor.blendTab);
    }

    /** The overlay list once the categories have come, on tab: the server's Light, Dust and Glow, then the app's Light. */
    private static RecyclerView overlayTab(StickerEditor2Fragment editor, int tab) throws Exception {
        RecyclerView list = editor.getView().findViewById(R.id.rcv_list_overlay);
        // Waits for the list to fill before the tab is clicked through the TabLayout's strip
        // child, since the tabs are not tapped by id.
        TestHost.waitFor(0, () -> list.getAdapter().getItemCount() > 0);
        ((android.view.ViewGroup) editor.tab_layout_overlay.getChildAt(0)).getChildAt(tab).performClick();
        return list;
    }

    /** Opens the overlay panel and picks the server's pro Glow overlay at position (0 Sun Glow, 1 Love Glow; a yellow image). */
    private StickerEditor2Fragment pickOnlineOverlay(int position) throws Exception {
        StickerEditor2Fragment editor = openEditor(2);
        // Tab 2 is the server's Glow list.
        item(overlayTab(editor, 2), position).itemView.performClick();
        TestHost.waitFor(0, () -> StickerEditor2Fragment.getOverlayBitmap(editor) != null);
        return editor;
    }

    /** Closes an overlay setting's panel with its done button, then confirms the overlay. */
    private static void confirmSettingAndOverlay(StickerEditor2Fragment editor) {
        // The settings panel's done button is tapped first, and only then OK confirms the overlay
        // itself.
        TestHost.tap(editor.getView().findViewById(R.id.img_done_new));
        TestHost.idle(1000);
        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);
    }

    @Test
    public void proLoveOverlayIsHardLightBlendedOnConfirmPushesUndoAndIsRecorded() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay(1);

        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);
        // A "love" overlay is blended by hard light: yellow over the blue photo gives yellow.
        assertEquals(Color.YELLOW, editor.originalBitmap.getPixel(5, 5));
        // Confirming pushes exactly one undo entry.
        assertEquals(1, editor.undoStack.size());
        // The pro overlay is recorded by its name, Love Glow.
        assertEquals("Love Glow", editor.overlayPro.get(0).getName());
    }

    @Test
    public void blendTabPickedBeforeConfirmDecidesTheMix() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay(0);
        // Opening the blend settings shows the blend tabs, and the tab at index 1 is clicked next.
        TestHost.tap(editor.view_blend);
        TestHost.idle(1000);
        ((android.view.ViewGroup) editor.tablayout_blend_overlay.getChildAt(0)).getChildAt(1).performClick();
        confirmSettingAndOverlay(editor);
        // Multiply: yellow times blue is black.
        assertEquals(Color.BLACK, editor.originalBitmap.getPixel(5, 5));
    }

    @Test
    public void overlayOpacitySetBeforeConfirmIsTheOverlaysShare() throws Exception {
        StickerEditor2Fragment editor = pickOnlineOverlay(0);
        // Opening the opacity panel reveals the opacity bar.
        TestHost.tap(editor.view_opacity_overlay);
        TestHost.idle(1000);
        editor.seekbar_opacity_overlay.setProgress(100);
        confirmSettingAndOverlay(editor);
        // At progress 100 the overlay's yellow fully replaces the blue photo.
        assertEquals(Color.YELLOW, editor.originalBitmap.getPixel(5, 5));
    }

    @Test
    public void effectIsRenderedIntoThePhotoOnConfirm() throws Exception {
        StickerEditor2Fragment editor = openEditor(5);
        Bitmap before = editor.originalBitmap;
        ((android.view.ViewGroup) editor.tablayout_effect.getChildAt(0)).getChildAt(1).performClick();
        // Picks item 2 on the effect tab at index 1, and the idle lets the effect be applied
        // before confirming.
        item(editor.getView().findViewById(R.id.recycle_effect_new), 2).itemView.performClick();
        TestHost.idle(2000);

        TestHost.tap(editor.getView().findViewById(R.id.txt_ok_new));
        TestHost.idle(1000);
        // Waits for originalBitmap to become a new object, showing the effect has been rendered.
        TestHost.waitFor(0, () -> editor.originalBitmap != before);
        // Vhs2 fades the colours toward grey by a fifth and darkens every third row to 0.6: the blue photo's blue
        // goes to 210 and on the dark rows to 126, on average 182 (the editor keeps it as a JPEG).
        assertEquals(182, meanBlue(editor.originalBitmap), 6);
    }

    /**
     * The average blue over every pixel, 1200 of them for the 40 by 30 photo.
     */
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

        // Tapping unlock premium leaves the editor for the paywall.
        TestHost.tap(editor.getView().findViewById(R.id.view_unlock_premium));
        TestHost.idle(1000);

        assertTrue(activity.getSupportDelegate().getTopFragment() instanceof IAPFragment);
        // The paywall is opened with the editor's product id.
        assertEquals("IAP_Edit_IC_", AppConfig.currentProductId);
    }

    @Test
    public void watchingTheVideoUnlocksTheLockedFilters() throws Exception {
        StickerEditor2Fragment editor = openEditor(3);
        ((android.view.ViewGroup) editor.tabTran.getChildAt(0)).getChildAt(1).performClick();
        // Item 2 in the filter tab at index 1 is locked, so picking it sets filterLocked.
        item(editor.getView().findViewById(R.id.rcv_list_filter), 2).itemView.performClick();
        assertTrue(editor.filterLocked);

        TestHost.tap(editor.getView().findViewById(R.id.view_watch_video));
        TestHost.idle(1000);
        // The button in the dialog that watching the video opens is clicked, and the idle
        // afterwards lets the unlock finish before the checks.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.textView29).performClick();
        TestHost.idle(2000);

        assertTrue(!editor.filterLocked);
        // Besides clearing filterLocked, watching the video marks filter 2 as unlocked.
        assertTrue(editor.filters.get(2).isUnlock());
        // The unlock time is stored under the KEY_TIME_UNLOCK_FILTER preference.
        assertTrue(app.common.PrefsHelper.prefs.getLong("KEY_TIME_UNLOCK_FILTER", 0) > 0);
    }
}
