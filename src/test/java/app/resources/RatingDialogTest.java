/*
 * Checks RatingDialog's share buttons: a missing WhatsApp app gives an install toast, the more
 * button opens a share chooser, and the close button dismisses the dialog.
 */
package app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    @Test
    public void shareDialog_moreOpensChooser_andMissingAppAsksToInstall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With checkActivities on, starting an intent that nothing resolves fails, as for WhatsApp
        // here, which should give the please_install_first toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        RatingDialog rating = RatingDialog.getInstance();
        rating.showDialog(activity);
        AlertDialog dialog = rating.dialog;
        assertTrue(dialog.isShowing());

        dialog.findViewById(ViewIds.btn_whatsapp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(StringIds.please_install_first), ShadowToast.getTextOfLatestToast());

        // Turned off so the chooser intent starts without a resolving activity and can be read
        // back.
        shadowOf(activity.getApplication()).checkActivities(false);
        dialog.findViewById(ViewIds.btn_more).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());

        dialog.findViewById(ViewIds.btn_close_dialog).performClick();
        assertTrue(!dialog.isShowing());
    }
}
