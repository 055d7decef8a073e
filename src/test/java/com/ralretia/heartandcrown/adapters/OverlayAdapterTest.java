/*
 * Checks that OverlayAdapter stays empty until a category is set, then reports a chosen overlay
 * once and marks it selected. A tap on the selection overlay of the chosen item opens its
 * settings. The listener writes both kinds of event to a single list, so the expected list also
 * fixes their order. The same holder is bound again to read how the selection looks.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralretia.heartandcrown.models.EffectCateModel;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OverlayAdapterTest {

    @Test
    public void choosingAnOverlayReportsItOnceAndMarksItSelected() {
        Context context = RuntimeEnvironment.getApplication();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        // A1 is never marked pro, so its IAP marker should be hidden.
        EffectModel light = new EffectModel("A1", R.drawable.cam_light_1);
        EffectCateModel category = new EffectCateModel();
        category.setList(Arrays.asList(light, new EffectModel("A2", R.drawable.cam_light_2)));
        List<String> changed = new ArrayList<>();
        // Built with a null second argument, and the list comes later from setCategory.
        OverlayAdapter adapter = new OverlayAdapter(context, null, new OverlayAdapter.OverlayListener() {
            @Override
            public void onItemViewSelected(View view) {
            }

            @Override
            public void onEffectChanged(EffectModel model) {
                changed.add(model.getName());
            }

            @Override
            public void onItemSettingsClick(EffectModel model, int position) {
                changed.add("settings " + position);
            }
        });
        // An adapter with no category set reports zero items.
        assertEquals(0, adapter.getItemCount());
        adapter.setCategory(category);

        OverlayAdapter.FrameViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.iapView.getVisibility());
        holder.itemView.performClick();
        // The second click lands on the overlay that is already selected, so it adds no second
        // "A1".
        holder.itemView.performClick();
        adapter.onBindViewHolder(holder, 0);
        // Only after the bind again does the selection overlay belong to the selected item, and a
        // tap on it reports settings for position 0.
        holder.selectedView.performClick();

        assertEquals(Arrays.asList("A1", "settings 0"), changed);
        assertEquals(View.VISIBLE, holder.selectedView.getVisibility());
    }
}
