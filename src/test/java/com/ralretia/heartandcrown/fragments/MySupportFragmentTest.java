/*
 * Tests for the fragment stack of MySupportActivity using plain BaseFragment screens, without the
 * app's MainActivity. loadRoot builds the activity, puts a new BaseFragment into
 * android.R.id.content as the root, and idles the main looper. openFragment then pushes a screen
 * that hides the one below it; back pops that screen or, on the root, finishes the activity. The
 * last test drives BaseFragment's rate dialog into its feedback dialog.
 */
package com.ralretia.heartandcrown.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

import me.yokeyword.fragmentation.MySupportActivity;

@RunWith(RobolectricTestRunner.class)
public class MySupportFragmentTest {

    private MySupportActivity activity;

    private BaseFragment loadRoot() {
        activity = Robolectric.buildActivity(MySupportActivity.class).setup().get();
        BaseFragment root = new BaseFragment();
        activity.loadRootFragment(android.R.id.content, root);
        // Idling runs the fragment transaction, so the root is added before the test uses it.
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
        // The covered screen stays added but is hidden and not support-visible.
        assertFalse(first.isSupportVisible());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(second.isAdded());
        assertFalse(first.isHidden());
        assertTrue(first.isSupportVisible());
        // Back with two screens pops one of them and leaves the activity running.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOnTheFirstScreenClosesTheApp() {
        loadRoot();

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lowRatingFeedbackSendsTheTextTypedUnderOther() {
        BaseFragment root = loadRoot();
        root.showRateDialog(false);
        android.app.Dialog rate = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RatingBar) rate.findViewById(R.id.ratingBar)).setRating(2);
        // A rating of 2 sent with the first button leads to the feedback dialog instead of the
        // store.
        rate.findViewById(R.id.dialog_fist_button).performClick();
        android.app.Dialog feedback = org.robolectric.shadows.ShadowDialog.getLatestDialog();

        // radioButton5 is the option that goes with the typed text, and the text in editText
        // becomes the mail body.
        feedback.findViewById(R.id.radioButton5).performClick();
        ((android.widget.EditText) feedback.findViewById(R.id.editText)).setText("Add more crowns");
        feedback.findViewById(R.id.dialog_fist_button).performClick();

        android.content.Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The mail intent is carried inside the chooser as EXTRA_INTENT.
        android.content.Intent mail = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("Add more crowns", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }
}
