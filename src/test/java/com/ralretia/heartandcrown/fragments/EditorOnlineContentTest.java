/*
 * Checks how StickerEditor2Fragment fills its sticker and overlay panels from the local content
 * server, and what it falls back to when that server is down or answers with an error. openEditor
 * writes a small PNG to the cache, hands its file Uri to Home and returns the editor once it is
 * the top fragment. tapTool and openOverlays drive the editor's main tool list, and queueSticker
 * puts a sticker in AppConfig.stickers before the editor opens. The tests share static state
 * (ContentServer.down, AppConfig.isAdShown, Hawk, the base-URL system property), and tearDown
 * resets the first two after each test.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.ralretia.heartandcrown.TestHost.idle;
import static com.ralretia.heartandcrown.TestHost.nameNetworks;
import static com.ralretia.heartandcrown.TestHost.startContentServer;
import static com.ralretia.heartandcrown.TestHost.startToHome;
import static com.ralretia.heartandcrown.TestHost.tap;
import static com.ralretia.heartandcrown.TestHost.waitFor;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import com.orhanobut.hawk.Hawk;
import com.ralretia.heartandcrown.ContentServer;
import com.ralretia.heartandcrown.activities.MainActivity;
import com.ralretia.heartandcrown.customview.DrawView;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.heartandcrown.models.VIEW_SHOW;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.RetrofitInstance2;
import com.ralretia.heartandcrown.network2.Sticker;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.config2.AppConfig;

/** The editor's sticker and overlay panels, filled from the content-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EditorOnlineContentTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets the content server started again before it opens the editor.
        startContentServer();
    }

    @After
    public void tearDown() {
        // These are static fields, so a test that sets them would otherwise leak server-down or
        // premium state into the next test in the same run.
        ContentServer.down = false;
        AppConfig.isAdShown = false;
    }

    /** Home, then the editor with a picked photo (what the gallery hands to Home). */
    private StickerEditor2Fragment openEditor() throws Exception {
        MainActivity activity = startToHome();
        // The photo file sits in the application's cache dir and is overwritten by each test that
        // opens the editor.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 64 by 48 bitmap left unerased stays fully transparent black, so it holds no pixel
            // that pinkPixels counts.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        HomeFragment home = (HomeFragment) activity.getSupportDelegate().getTopFragment();
        home.openStickerEditor(Uri.fromFile(photo));
        // Returns once the editor is the top fragment, so callers can cast it without a
        // ClassCastException.
        waitFor(300, () -> activity.getSupportDelegate().getTopFragment() instanceof StickerEditor2Fragment);
        return (StickerEditor2Fragment) activity.getSupportDelegate().getTopFragment();
    }

    /**
     * Turns categories into their names in the same order, so whole lists can be compared with
     * List.of.
     */
    private static List<String> names(List<Category> categories) {
        List<String> names = new ArrayList<>();
        for (Category c : categories) names.add(c.getCatName());
        return names;
    }

    @Test
    public void stickerPanelGetsTheOnlineCategoriesAndTheLocalPacks() throws Exception {
        StickerEditor2Fragment editor = openEditor();
        // The adapter must exist and hold items before the categories list is read, because the
        // content arrives asynchronously.
        waitFor(300, () -> editor.categoryAdapter != null && editor.categoryAdapter.getItemCount() > 0);

        // Category order is part of what is checked, not only which categories are present.
        assertEquals(List.of("Christmas", "Love", "Heart", "Crown", "Queen"), names(editor.categories));
        Category christmas = editor.categories.get(0);
        assertEquals(3, christmas.getListSticker().size());
        assertTrue(christmas.getListSticker().get(1).isProSticker());
        assertEquals(2, editor.categories.get(2).getListSticker().size());

        // An online sticker is added once its image has come from the server (over https).
        tapTool(editor, 0);
        // ViewPager2's first child is its inner RecyclerView, whose layout manager holds one view
        // per page.
        androidx.viewpager2.widget.ViewPager2 pager = editor.getView().findViewById(R.id.viewpager_sticker);
        waitFor(300, () -> ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0) != null);
        RecyclerView page = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.recycleview);
        // The page is measured and laid out at 400 by 400 by hand, so its item view holders exist
        // and can be clicked.
        page.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 400, 400);
        // Until its image has come a tap only asks to wait.
        waitFor(300, () -> {
            page.findViewHolderForAdapterPosition(0).itemView.performClick();
            return editor.currentSticker != null;
        });
        // Exactly one view on the canvas shows that the repeated clicks added the sticker only
        // once.
        assertEquals(1, editor.canvasLayout.getChildCount());
    }

    /** Taps the Overlay tool of the editor's main menu and waits for the overlay categories. */
    private static void openOverlays(StickerEditor2Fragment editor) throws Exception {
        // Position 2 of the main tool list is the Overlay tool.
        tapTool(editor, 2);
        waitFor(300, () -> editor.effectCategories != null);
    }

    private static void tapTool(StickerEditor2Fragment editor, int position) throws Exception {
        // The tool list is read from the editor's field rather than looked up by id in its view.
        RecyclerView tools = editor.rcv_main_edit;
        waitFor(300, () -> tools.getAdapter() != null);
        // A 4000 pixel width lays out every tool item, since findViewHolderForAdapterPosition
        // returns null for an item that has not been laid out.
        tools.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        tools.layout(0, 0, 4000, 200);
        tap(tools.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void overlayPanelGetsTheModule13Categories() throws Exception {
        StickerEditor2Fragment editor = openEditor();
        openOverlays(editor);

        List<String> names = new ArrayList<>();
        for (EffectCateModel c : editor.effectCategories) names.add(c.getNameCate());
        // The first two overlay categories must be Light and then Dust, in that order.
        assertEquals("Light", names.get(0));
        assertEquals("Dust", names.get(1));
        assertEquals(2, editor.effectCategories.get(0).getList().size());
        // The second Light overlay is marked pro for a user without premium.
        assertTrue(editor.effectCategories.get(0).getList().get(1).isPro());
        // Picking one downloads its image from the server (over https) as the blend input.
        RecyclerView list = editor.getView().findViewById(R.id.rcv_list_overlay);
        // The overlay list fills asynchronously, so the wait ensures the first item's view holder
        // exists before it is clicked.
        waitFor(300, () -> list.findViewHolderForAdapterPosition(0) != null);
        nameNetworks(editor.requireContext());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The static getOverlayBitmap becomes non-null once the picked overlay's image has been
        // downloaded.
        waitFor(300, () -> StickerEditor2Fragment.getOverlayBitmap(editor) != null);
    }

    @Test
    public void serverDownGivesTheStoredStickers() throws Exception {
        // Hawk is initialised before put, so the stored categories are written into this test's
        // application.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        ArrayList<Sticker> kept = new ArrayList<>();
        kept.add(new Sticker());
        ArrayList<Category> stored = new ArrayList<>();
        stored.add(new Category("Kept", "1", "0", kept));
        // The editor reads these categories back from the Hawk key "stickers" when the server is
        // down, as the single name "Kept" shows.
        Hawk.put("stickers", stored);
        // The server is switched off only after the fallback data is stored and before the editor
        // opens.
        ContentServer.down = true;

        StickerEditor2Fragment editor = openEditor();
        waitFor(300, () -> editor.categoryAdapter != null && editor.categoryAdapter.getItemCount() > 0);

        assertEquals(List.of("Kept"), names(editor.categories));
    }

    @Test
    public void serverDownWithNothingStoredGivesTheLocalPacks() throws Exception {
        // Nothing is put into Hawk here, so the editor has only its bundled packs to show.
        ContentServer.down = true;

        StickerEditor2Fragment editor = openEditor();
        waitFor(300, () -> editor.categoryAdapter != null && editor.categoryAdapter.getItemCount() > 0);

        assertEquals(List.of("Heart", "Crown"), names(editor.categories));
        // The fallback categories carry the folder name "localpack".
        assertEquals("localpack", editor.categories.get(0).getCatFolder());
    }

    @Test
    public void serverErrorWithNothingStoredGivesTheLocalPacks() throws Exception {
        // The content server answers the category request with 404 Not Found.
        System.setProperty("content.api.base_url", ContentServer.start() + "missing/");
        // Clears RetrofitInstance2's static "retrofit" field, so the changed base-URL property can
        // take effect for the next request.
        ReflectionHelpers.setStaticField(RetrofitInstance2.class, "retrofit", null);

        try {
            StickerEditor2Fragment editor = openEditor();
            waitFor(300, () -> editor.categoryAdapter != null && editor.categoryAdapter.getItemCount() > 0);

            assertEquals(List.of("Heart", "Crown"), names(editor.categories));
        } finally {
            // Runs even when an assertion fails, so the server is started again for the tests that
            // follow.
            ContentServer.start();
        }
    }

    @Test
    public void premiumUnlocksEveryOnlineOverlay() throws Exception {
        StickerEditor2Fragment editor = openEditor();
        // Premium is switched on after the editor opens but before the overlay categories are
        // loaded; tearDown switches it off again.
        AppConfig.isAdShown = true;
        openOverlays(editor);

        // Only the first two categories, Light and Dust, are checked; each item's name is the
        // failure message, so a failing item is named.
        for (EffectCateModel c : editor.effectCategories.subList(0, 2)) {
            for (EffectModel item : c.getList()) assertFalse(item.getName(), item.isPro());
        }
    }

    /** Confirming a pro sticker for a free user renders it into the photo, records it as pro and pushes undo. */
    @Test
    public void confirmingAProStickerRendersItRecordsItAndPushesUndo() throws Exception {
        // The sticker is queued before the editor opens, so the editor picks it up as it starts.
        Sticker pro = queueSticker();
        pro.setProSticker(true);
        StickerEditor2Fragment editor = openEditor();
        // One canvas child means the queued sticker has been placed and is waiting to be
        // confirmed.
        waitFor(300, () -> editor.canvasLayout.getChildCount() == 1);
        Bitmap before = editor.originalBitmap;

        tap(editor.getView().findViewById(R.id.img_done_new));
        idle(500);
        // Confirming replaces originalBitmap with a new object, so a change of reference marks
        // that the render is done.
        waitFor(300, () -> editor.originalBitmap != before);

        // The photo had no sticker-coloured pixels before confirming and has some after, so the
        // sticker was drawn into it.
        assertTrue(pinkPixels(editor.originalBitmap) > 0 && pinkPixels(before) == 0);
        assertEquals(List.of(pro), editor.stickerPro);
        assertEquals(1, editor.undoStack.size());
        // The canvas is emptied once its sticker has been rendered into the photo.
        assertEquals(0, editor.canvasLayout.getChildCount());
    }

    /** Pixels of the stand-in's sticker colour (224, 108, 140). */
    private static int pinkPixels(Bitmap bitmap) {
        // A pixel counts when red is above 180 and green below 150. For example (224, 108, 140)
        // counts, while white (255, 255, 255) fails on green and transparent black (0, 0, 0) fails
        // on red.
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int c = bitmap.getPixel(x, y);
                if (android.graphics.Color.red(c) > 180 && android.graphics.Color.green(c) < 150) n++;
            }
        }
        return n;
    }

    /** What the gift and Explore do: queue a sticker for the editor. */
    private static Sticker queueSticker() {
        Sticker queued = new Sticker();
        // The sticker's image URL is built from the same base-URL property the server uses, so the
        // image is fetched from the local server.
        queued.setPreviewUrl(System.getProperty("content.api.base_url") + "images/sticker101.png");
        // The queue is replaced with a new list holding this one sticker, so stickers queued by
        // earlier tests are not carried over.
        AppConfig.stickers = new ArrayList<>(List.of(queued));
        return queued;
    }

    /** A sticker queued by the gift or Explore (AppConfig.stickers) is on the canvas, in sticker edit mode, when the editor opens. */
    @Test
    public void queuedStickersAreAddedWhenTheEditorOpens() throws Exception {
        queueSticker();

        StickerEditor2Fragment editor = openEditor();
        waitFor(300, () -> editor.canvasLayout.getChildCount() == 1);

        // A queued sticker puts the editor into sticker edit mode straight away, without a tap.
        assertEquals(VIEW_SHOW.EDIT_STICKER, editor.viewMode);
        assertEquals(View.VISIBLE, editor.getView().findViewById(R.id.view_edit_eraser).getVisibility());
    }

    /** In sticker edit mode the eraser's strokes are undone and redone with the sticker undo/redo buttons. */
    @Test
    public void eraserStrokesAreUndoneAndRedoneWithTheStickerButtons() throws Exception {
        queueSticker();
        StickerEditor2Fragment editor = openEditor();
        waitFor(300, () -> editor.canvasLayout.getChildCount() == 1);
        View root = editor.getView();

        // Tapping the eraser layout switches on erasing inside the current sticker.
        tap(root.findViewById(R.id.layout_eraser_sticker));
        idle(500);
        // The DrawView is the first child of the sticker's first child.
        DrawView drawView = (DrawView) ((android.view.ViewGroup) editor.currentSticker.getChildAt(0)).getChildAt(0);
        // One stroke is sent as down, move and up with event times 0, 1 and 2; together they make
        // one entry on the DrawView's undo stack.
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 30, 30, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, 30, 30, 0));
        assertEquals(1, drawView.undoStack.size());

        tap(root.findViewById(R.id.img_undo_sticker));
        idle(500);
        assertEquals(0, drawView.undoStack.size());
        // After the undo the redo button is enabled, because there is now a stroke to redo.
        assertTrue(root.findViewById(R.id.img_redu_sticker).isEnabled());

        tap(root.findViewById(R.id.img_redu_sticker));
        idle(500);
        assertEquals(1, drawView.undoStack.size());
        // The redo button turns off again once the only undone stroke has been redone.
        assertFalse(root.findViewById(R.id.img_redu_sticker).isEnabled());
    }
}
