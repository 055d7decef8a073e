/*
 * Checks that FrameAdapter keeps two actions apart: a tap on a frame applies it, and a tap on the
 * selection overlay of the frame already applied opens its settings. The listener writes to a
 * single events list in call order, so one equality check also checks the order of the callbacks.
 * Each bind call creates a new holder, which means a selection can only show up through state held
 * in the adapter.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralretia.heartandcrown.models.FrameModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrameAdapterTest {
    private Context context;
    /**
     * Both callbacks write here, "changed name" on a frame tap and "settings name position" on an
     * overlay tap.
     */
    private final List<Object> events = new ArrayList<>();
    private FrameAdapter adapter;
    /**
     * Love1 is free and Love2 is pro, and the pro flag is why the badge shows on the second
     * holder.
     */
    private final List<FrameModel> frames = Arrays.asList(
            new FrameModel(R.drawable.dis, "Love1", false), new FrameModel(R.drawable.dis, "Love2", true));

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        adapter = new FrameAdapter(context, frames, new FrameAdapter.FrameListener() {
            @Override
            public void onFrameSelected(FrameModel model, int position) {
                events.add("settings " + model.getText() + " " + position);
            }

            @Override
            public void onItemViewSelected(View view) {
            }

            @Override
            public void onFrameChanged(FrameModel model) {
                events.add("changed " + model.getText());
            }
        });
    }

    /**
     * A new holder is made on every call, so what it shows comes only from the adapter's state and
     * the position.
     */
    private FrameAdapter.FrameViewHolder bind(int position) {
        FrameAdapter.FrameViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void tappingAFrameAppliesItAndItsOverlayOpensTheSettings() {
        FrameAdapter.FrameViewHolder second = bind(1);
        assertEquals(View.VISIBLE, second.proBadge.getVisibility());

        second.itemView.performClick();
        // Binding again after the click is needed to see the selection, because the clicked holder
        // is not bound a second time.
        FrameAdapter.FrameViewHolder rebound = bind(1);
        assertEquals(View.VISIBLE, rebound.selectedView.getVisibility());
        rebound.selectedView.performClick();

        assertEquals(Arrays.asList("changed Love2", "settings Love2 1"), events);
        // The Integer cache holds small values such as 1, so assertSame works on the boxed
        // selectedPosition here.
        assertSame(1, adapter.selectedPosition);
    }

    @Test
    public void aRepeatTapOnTheFirstFrameIsIgnored() {
        bind(0).itemView.performClick();
        // The second tap goes to a new holder but to the same position, and the adapter ignores it
        // because frame 0 is already selected.
        bind(0).itemView.performClick();

        assertEquals(Arrays.asList("changed Love1"), events);
    }
}
