/*
 * Checks that ProOverlayAdapter in the save dialog shows its marker image only for overlays
 * flagged pro. One holder is bound first to a pro model and then to a free model, so the bind has
 * to set the visibility both ways. If it did not, the value from the earlier bind would remain.
 */
package com.ralretia.heartandcrown.adapters.dialogpro;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.ralretia.heartandcrown.models.EffectModel;
import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProOverlayAdapterTest {

    @Test
    public void onlyProOverlaysAreShownInTheSaveDialog() {
        Context context = RuntimeEnvironment.getApplication();
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
        }
        EffectModel pro = new EffectModel("A1", R.drawable.cam_light_1);
        pro.setPro(true);
        EffectModel free = new EffectModel("A2", R.drawable.cam_light_2);
        ProOverlayAdapter adapter = new ProOverlayAdapter(context, Arrays.asList(pro, free));

        ProOverlayAdapter.ThumbHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.imageView.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        // The holder is the one bound just before, so GONE shows that the bind hides the image
        // again and does not keep it visible from the pro overlay.
        assertEquals(View.GONE, holder.imageView.getVisibility());
    }
}
