/*
 * Checks the two-tap cycle in PictureAdapter for lights. The first tap applies the light and
 * reports keepFilter true. The row is bound again and shows its selected overlay. A second tap on
 * the same row calls onReset. The current path and the selected position are static values in
 * AppConfig, so the test sets them back first. The adapter's fields are filled in directly and not
 * passed through a constructor.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralretia.heartandcrown.models.CateLightModel;
import com.ralretia.heartandcrown.models.ThumbLight;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config2.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PictureAdapterTest {
    /** A light is applied (as locked, in a locked category) and highlighted; tapping it again resets. */
    @Test
    public void pickALightThenTapItAgainToReset() {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.currentPath = "";
        // The selection is kept in this static, so values left by an earlier test would make the
        // first tap count as a second tap.
        AppConfig.selectedPosition = -1;
        List<String> events = new ArrayList<>();
        PictureAdapter adapter = new PictureAdapter();
        adapter.context = context;
        adapter.cateModel = new CateLightModel("Bokeh", false);
        adapter.lights = new ArrayList<>(Arrays.asList(new ThumbLight("bokeh1", R.drawable.dis), new ThumbLight("dust2", R.drawable.dis)));
        adapter.listener = new ThumbLightAdapter.LightListener() {
            @Override public void onReset() { events.add("reset"); }
            // The test compares the index with the drawable id instead of recording the raw
            // number, so "light true true" means the light's drawable was sent with keepFilter on.
            @Override public void onLightSelected(int index, boolean keepFilter) { events.add("light " + (index == R.drawable.dis) + " " + keepFilter); }
        };
        PictureAdapter.ItemRecycleViewHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Position 1 is the second light, so the match is not only with the first entry.
        adapter.onBindViewHolder(row, 1);
        row.itemView.performClick();
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.selected_overlay.getVisibility());
        // The row is bound again to the light that is now selected, so this tap resets instead of
        // applying.
        row.itemView.performClick();

        assertEquals(Arrays.asList("light true true", "reset"), events);
    }
}
