/*
 * Robolectric tests of ManagerCollage, each building a real Activity so the views get a context.
 * The first test adds a child tagged as the group container and gives the collage a 10 by 10 size.
 * It then calls setup and reads back the collage width and the single child cell that setup lays
 * into that group. The second test skips setup: it sets a cell's size and a layout item's
 * TYPE_PATH by hand, calls applyPath and probes the resulting clip with containsPoint. That test
 * also sets the corner field directly between the two probes.
 */
package com.ralretia.heartandcrown.customview.frames.colageImage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config2.view.frame.callback.CollageCallback;
import editor.collage.core.view.frame.support.CollageItemLayout;

@RunWith(RobolectricTestRunner.class)
public class ManagerCollageTest {
    /** Picking a frame sets the collage up as one photo cell covering the whole square. */
    @Test
    public void frameSetupLaysOutOneFullCell() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage collage = new ManagerCollage(activity, null);
        FrameLayout group = new FrameLayout(activity);
        // The cells are read back from this tagged group, so the tag must match what setup looks
        // for, or the group's child count stays zero.
        group.setTag("LIB_COLLAGE_TAG_LAYOUT_GROUP_COLLAGE_CONTAINER");
        collage.addView(group);
        FrameLayout root = new FrameLayout(activity);
        // Starting at 10 by 10 means the 600 read back later can only have come from setup.
        root.addView(collage, new FrameLayout.LayoutParams(10, 10));
        activity.setContentView(root);

        // The callback's methods do nothing; only the layout that setup leaves behind is checked.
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

    /** The cell's clip follows its TYPE_PATH: CIRCLE cuts the corners off, RECT keeps them rounded by corner. */
    @Test
    public void applyPathClipsTheCellToTheShapeOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ManagerCollage collage = new ManagerCollage(activity, null);
        CollageItemContainer cell = new CollageItemContainer(activity, null);
        cell.setLayoutParams(new FrameLayout.LayoutParams(100, 100));
        CollageItemLayout item = new CollageItemLayout(0, 0, 0, 100, 100);

        item.setPath(TYPE_PATH.CIRCLE);
        collage.applyPath(cell, item);
        // For a 100 by 100 circle the centre (50, 50) is inside, while (10, 10) lies about 56.6
        // from the centre, past the radius of 50.
        assertTrue(cell.containsPoint(50, 50) && !cell.containsPoint(10, 10));

        item.setPath(TYPE_PATH.RECT);
        // The corner is set before the second applyPath so that the RECT clip is built with it.
        collage.corner = 20;
        collage.applyPath(cell, item);
        // With corner 20 the arc's centre is at (20, 20): (10, 10) is about 14.1 from it and stays
        // inside, while (1, 1) is about 26.9 away and is cut off.
        assertTrue(cell.containsPoint(10, 10) && !cell.containsPoint(1, 1));
    }
}
