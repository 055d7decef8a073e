package com.ralretia.heartandcrown.customview.frames.colageImage;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config2.view.frame.callback.CollageCallback;

@RunWith(RobolectricTestRunner.class)
public class ManagerCollageTest {
    /** Picking a frame sets the collage up as one photo cell covering the whole square. */
    @Test
    public void frameSetupLaysOutOneFullCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage collage = new ManagerCollage(activity, null);
        FrameLayout group = new FrameLayout(activity);
        group.setTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        collage.addView(group);
        FrameLayout root = new FrameLayout(activity);
        root.addView(collage, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);

        collage.setup(activity, 600, null, 1, 1, TYPE_PHOTO_EDITOR.PHOTO_FRAME, new CollageCallback() {
            @Override public void onInit() { }
            @Override public void onValueChanged(float value) { }
            @Override public void onTemplateChanged(boolean hasTemplates) { }
            @Override public void onComplete() { }
        });

        assertEquals(600, collage.getLayoutParams().width);
        assertEquals(1, group.getChildCount());
        assertEquals(600, group.getChildAt(0).getLayoutParams().width);
        assertEquals(600, group.getChildAt(0).getLayoutParams().height);
    }
}
