/*
 * Checks that picking an adjustment in ThumbAdjustAdapter reports its position, and that the row
 * is then drawn with the highlight text color. It also holds host and relayout, which
 * ExploreNewAdapterTest uses too. They put a RecyclerView into an activity and lay it out at a
 * fixed size, so that a holder exists for every row on screen. After each tap a relayout is
 * needed, because RecyclerView rebinds only during layout.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;
import static com.ralretia.heartandcrown.TestHost.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.ThumbAdjustManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThumbAdjustAdapterTest {
    /**
     * Package-private static so that other adapter tests in this package can host their lists the
     * same way.
     */
    static RecyclerView host(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Attaching the list to the activity's window lets it lay out and respond to taps like a
        // real screen.
        activity.setContentView(list);
        relayout(list);
        return list;
    }

    static void relayout(RecyclerView list) {
        // Running pending main-looper work first lets adapter updates that were posted be applied
        // before measuring.
        shadowOf(Looper.getMainLooper()).idle();
        // Exact 1080 by 8000 bounds give the list room to lay out every row in these tests, so
        // findViewHolderForAdapterPosition does not return null for a row that is off screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** Picking an adjustment (here temperature) highlights it and opens its slider. */
    @Test
    public void pickingAnAdjustmentHighlightsItAndOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> opened = new ArrayList<>();
        ThumbAdjustAdapter adapter = new ThumbAdjustAdapter(activity,
                ThumbAdjustManager.getInstance().getThumbAdjustList(), opened::add);
        RecyclerView list = host(activity, adapter);

        // With no scrolling, child 2 is adapter position 2, which is the temperature adjustment
        // from the comment above.
        tap(list.getChildAt(2));
        // The highlight only shows after the list rebinds, which happens during this layout pass.
        relayout(list);

        assertEquals(List.of(2), opened);
        ThumbAdjustAdapter.ThumbAdjustViewHolder row =
                (ThumbAdjustAdapter.ThumbAdjustViewHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals(Color.parseColor("#FF5A7D"), row.label.getCurrentTextColor());
    }
}
