package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.yokeyword.fragmentation.MySupportActivity;

@RunWith(RobolectricTestRunner.class)
public class MySupportFragmentTest {

    private MySupportActivity activity;

    private BaseFragment loadRoot() {
        activity = Robolectric.buildActivity(MySupportActivity.class).setup().get();
        BaseFragment root = new BaseFragment();
        activity.loadRootFragment(android.R.id.content, root);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    @Test
    public void openedScreenCoversTheFirstAndBackBringsTheFirstBack() {
        BaseFragment first = loadRoot();
        BaseFragment second = new BaseFragment();

        first.openFragment(second);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isAdded());
        assertTrue(second.isSupportVisible());
        assertTrue(first.isHidden());
        assertFalse(first.isSupportVisible());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        assertFalse(first.isHidden());
        assertTrue(first.isSupportVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstScreenClosesTheApp() {
        loadRoot();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
