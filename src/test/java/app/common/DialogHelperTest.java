/*
 * Checks that DialogHelper's progress dialog appears once the main looper runs, is reused on a
 * second request and is cleared on dismiss.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    @Test
    public void progress_showsOnceAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogHelper helper = DialogHelper.getInstance();
        helper.showProgressAsync(activity, "Saving");
        // The dialog is shown through posted work, so the main looper is idled before the field is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ProgressDialog shown = helper.progressDialog;
        assertTrue(shown.isShowing());

        helper.showProgressAsync(activity, "Again");
        shadowOf(Looper.getMainLooper()).idle();
        // A second request while one is showing keeps the same dialog instead of stacking a new
        // one.
        assertSame(shown, helper.progressDialog);

        helper.dismissProgress();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        // Dismissing also drops the reference, so the next request builds a fresh dialog.
        assertNull(helper.progressDialog);
    }
}
