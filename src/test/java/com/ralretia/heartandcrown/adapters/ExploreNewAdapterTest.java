/*
 * Checks the "Try now" button on explore cards. ExploreNewAdapter is hosted in a real laid-out
 * RecyclerView, using the host helper from ThumbAdjustAdapterTest, so that view holders for every
 * position exist. Taps on the cards at positions 1 and 2 must each report their own adapter
 * position and model name. Position 1 must use view type 1.
 */
package com.ralretia.heartandcrown.adapters;

import static com.ralretia.heartandcrown.TestHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.ralretia.heartandcrown.models.ExploreModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.config2.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class ExploreNewAdapterTest {
    /** Explore: "Try now" on a card (large, or the small second card) opens that card's look. */
    @Test
    public void tryNowOnACardReportsThatCard() {
        // A real activity is needed because the host helper sets the list as its content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<ExploreModel> models = new ArrayList<>();
        for (String name : new String[]{"Kiwi", "Hearts", "Crown"}) {
            models.add(new ExploreModel(R.drawable.dis, R.drawable.dis, name, "#" + name, 4, new String[]{"52"}));
        }
        List<String> opened = new ArrayList<>();
        // The listener records position and name, so the expected strings are easy to read. The
        // adapter receives the activity and false as its other two arguments.
        ExploreNewAdapter adapter = new ExploreNewAdapter((position, item) -> opened.add(position + " " + item.getmName()), activity, false);
        adapter.setItems(models);
        RecyclerView list = ThumbAdjustAdapterTest.host(activity, adapter);

        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(ViewIds.txt_try_now));
        tap(list.findViewHolderForAdapterPosition(2).itemView.findViewById(ViewIds.txt_try_now));

        assertEquals(List.of("1 Hearts", "2 Crown"), opened);
        // Position 1 is the small second card mentioned in the comment above, and this line checks
        // that it gets its own view type.
        assertEquals(1, adapter.getItemViewType(1));
    }
}
