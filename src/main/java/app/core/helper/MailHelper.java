/*
 * Builds a mailto SENDTO intent so that only mail apps answer it, and shows it through a chooser
 * titled with the subject.
 */
package app.core.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/** Opens a mail app with the recipients, subject and body filled in. */
public final class MailHelper {
    public static void sendEmail(Context context, String[] to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        try {
            context.startActivity(Intent.createChooser(intent, subject));
        } catch (ActivityNotFoundException e) {
            // Catching this shows the user a short message instead of ending the app when no
            // activity can take the intent.
            Toast.makeText(context, "No mail app", Toast.LENGTH_SHORT).show();
        }
    }
}
