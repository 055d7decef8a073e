/*
 * Checks sticker picking from end to end through a two-level adapter: CategoryAdapter makes one
 * page per category, and each page holds a grid RecyclerView whose adapter makes one cell per
 * sticker. A tap on a cell goes to a StickerCallback with five values. The tests flatten those
 * values into strings so that a single equality check covers them all. The first test goes through
 * the page to reach the grid. The second test builds the grid's StickerAdapter directly around a
 * StickerSelectionListener.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {
    /** A tap on a bundled sticker in a category page reaches the editor's StickerCallback. */
    @Test
    public void pickedStickerReachesTheEditorCallback() {
        Context context = RuntimeEnvironment.getApplication();
        // The ImageLoader singleton lasts across tests in the JVM, so it is set up only the first
        // time, with the default configuration.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        Sticker sticker = new Sticker();
        sticker.setStickerLink("stickers/heart1.png");
        // Put in a mutable ArrayList because the category keeps this list as its sticker list.
        Category category = new Category("Hearts", "localpack", "0", new ArrayList<>(Collections.singletonList(sticker)));
        List<String> added = new ArrayList<>();
        CategoryAdapter pages = new CategoryAdapter();
        pages.setCategories(Collections.singletonList(category));
        // The five callback values are joined with spaces: the sticker's link, the outline, the
        // thumb, and the two flags.
        pages.setStickerCallback((s, outline, thumb, locked, asset) ->
                added.add(s.getStickerLink() + " " + outline + " " + thumb + " " + locked + " " + asset));

        // The page is built and bound like a real RecyclerView would do it, and binding position 0
        // fills in its grid adapter for the one category.
        CategoryViewHolder page = pages.onCreateViewHolder(new FrameLayout(context), 0);
        pages.onBindViewHolder(page, 0);
        // The inner grid is found through the page's view, because its adapter is created by the
        // page bind and is not reachable from CategoryAdapter.
        RecyclerView.Adapter grid = ((RecyclerView) page.itemView.findViewById(ViewIds.recycleview)).getAdapter();
        RecyclerView.ViewHolder cell = grid.onCreateViewHolder(new FrameLayout(context), 0);
        grid.onBindViewHolder(cell, 0);
        cell.itemView.performClick();

        // A bundled sticker with no thumbnail set comes back with its link as outline and as
        // thumb, and with both flags true.
        assertEquals(Collections.singletonList(
                "stickers/heart1.png stickers/heart1.png stickers/heart1.png true true"), added);
    }

    /** An online sticker whose thumbnail has not arrived yet cannot be picked; the user is asked to wait. */
    @Test
    public void stickerNotYetLoadedIsNotPicked() {
        Context context = RuntimeEnvironment.getApplication();
        Sticker sticker = new Sticker();
        sticker.setStickerLink("https://media.example/s/1.png");
        sticker.setThumbnail("https://media.example/s/1_thumb.png");
        Category category = new Category("Crowns", "crowns", "1", new ArrayList<>(Collections.singletonList(sticker)));
        List<String> added = new ArrayList<>();
        // The grid adapter takes the category and its sticker list, and the listener wraps the
        // callback together with the same category.
        StickerAdapter grid = new StickerAdapter(context, category, category.getListSticker(),
                new StickerSelectionListener((s, outline, thumb, locked, asset) -> added.add(outline), category));
        StickerAdapter.StickerViewHolder cell = grid.onCreateViewHolder(new FrameLayout(context), 0);
        grid.onBindViewHolder(cell, 0);
        // No image loader is set up for this cell, so the thumbnail has not arrived when the tap
        // happens.
        cell.itemView.performClick();

        assertEquals(Collections.emptyList(), added);
        // The only sign of the refused pick is one toast shown.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
