/*
 * Checks that the "new" badge on an edit tool goes away for good after the first tap. The tap
 * reports position 0 to the listener. It also writes false under the Hawk key "onenew" and clears
 * isNew on the first item from DataFactory.getThumbAdjusts, so the change lasts beyond this
 * adapter.
 */
package com.ralretia.heartandcrown.adapters;

import static com.ralretia.heartandcrown.TestHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.common.DataFactory;

@RunWith(RobolectricTestRunner.class)
public class MainEditAdapterTest {
    /** Tapping the new "Sticker" tool opens it and clears its "new" badge for good. */
    @Test
    public void tappingANewToolOpensItAndClearsItsBadge() {
        Context context = RuntimeEnvironment.getApplication();
        // Hawk is a singleton that stays built across tests, so it is set up only the first time.
        if (!Hawk.isBuilt()) Hawk.init(context).build();
        List<Integer> opened = new ArrayList<>();
        MainEditAdapter adapter = new MainEditAdapter(context, DataFactory.getThumbAdjusts(), opened::add);
        MainEditAdapter.MainEditHolder row = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.badge.getVisibility());

        // Gives the row a size before it is tapped, because a newly built view that has not been
        // laid out has zero size.
        row.itemView.layout(0, 0, 100, 100);
        tap(row.itemView);
        // Binding again is needed before reading the badge, because the tap changes stored state
        // and not the view itself.
        adapter.onBindViewHolder(row, 0);

        assertEquals(List.of(0), opened);
        assertEquals(View.GONE, row.badge.getVisibility());
        assertFalse(Hawk.get("onenew", true));
        // Reading the list again from DataFactory shows that the flag was cleared where the data
        // is kept, not only in the adapter's copy.
        assertFalse(DataFactory.getThumbAdjusts().get(0).isNew());
    }
}
