package app.resources;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/** Shares the app's store link, to one app or through the system chooser. */
public final class ShareUtils {
    private static Intent shareIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        return intent;
    }

    /** An app that is not installed gets a toast asking to install it first. */
    public static void shareToApp(Context context, String packageName) {
        Intent intent = shareIntent(context);
        intent.setPackage(packageName);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, StringIds.please_install_first, Toast.LENGTH_SHORT).show();
        }
    }

    public static void shareToOthers(Context context) {
        Intent chooser = Intent.createChooser(shareIntent(context), context.getString(StringIds.please_share_this_app_to));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
