/*
 * Checks that SliderIAPAdapter, a pager adapter for the premium banner, reports three pages.
 * Building the last page, at index 2, adds exactly one child to the container, and that child
 * holds the slide image.
 */
package com.ralretia.heartandcrown.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderIAPAdapterTest {

    @Test
    public void thePremiumSliderShowsThreeBannerPages() {
        Context context = RuntimeEnvironment.getApplication();
        SliderIAPAdapter adapter = new SliderIAPAdapter(context);
        FrameLayout pager = new FrameLayout(context);

        assertEquals(3, adapter.getCount());
        // instantiateItem puts the page into the container as well as returning it, and the next
        // assertion relies on that.
        View page = (View) adapter.instantiateItem(pager, 2);

        assertEquals(1, pager.getChildCount());
        ImageView image = page.findViewById(R.id.image_Slide);
        assertNotNull(image);
    }
}
