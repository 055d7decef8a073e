/*
 * Checks every filter group that DataFactory.getFilters returns. Each group is bound into its own
 * ThumbFilterAdapter, one position at a time, using a small source bitmap of one flat color.
 * Position 0 must show the source bitmap itself. Every other position must change the pixel that
 * is sampled. One click at position 1 in each group is recorded, so the number of picks equals the
 * number of groups.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;

import com.ralretia.heartandcrown.models.FilterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.DataFactory;

@RunWith(RobolectricTestRunner.class)
public class ThumbFilterAdapterTest {
    /** Every filter of the three groups gets a thumbnail rendered with its own rule; a tap selects it. */
    @Test
    public void filterStripRendersEachFilterAndReportsTheTap() {
        Context context = RuntimeEnvironment.getApplication();
        // The bitmap is filled with one color, so any single pixel represents the whole image and
        // one sample shows whether a filter changed it.
        Bitmap source = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.rgb(90, 120, 150));
        List<String> picked = new ArrayList<>();
        for (List<FilterModel> group : DataFactory.getFilters(true, context)) {
            ThumbFilterAdapter adapter = new ThumbFilterAdapter(context, group, source, new ThumbFilterAdapter.FilterListener() {
                @Override public void onFilterSelected(int index, FilterModel model) { picked.add(index + " " + model.getName()); }
                @Override public void onFilterEdit(int index, FilterModel model) { }
                @Override public void onShowTutorial(View view) { }
            });
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ThumbFilterAdapter.FilterViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
                adapter.onBindViewHolder(holder, i);
                Bitmap shown = ((BitmapDrawable) holder.thumb.getDrawable()).getBitmap();
                // The first entry of each group must show the same source object, not a filtered
                // copy.
                if (i == 0) assertSame(source, shown);
                else assertNotEquals(group.get(i).getName(), source.getPixel(1, 1), shown.getPixel(1, 1));
                if (i == 1) holder.itemView.performClick();
            }
        }
        // Each group adds one pick, at position 1, so three picks means getFilters gave three
        // groups.
        assertEquals(3, picked.size());
        assertEquals("1 Li1", picked.get(0));
    }
}
