/*
 * Keeps one lazily created instance that holds at most one dialog. show dismisses any earlier
 * dialog first, so repeated calls replace it instead of stacking dialogs.
 */
package lib.ads.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** One shared, non-cancelable dialog showing a loading text while an ad loads. */
public final class LoadingDialog {
    private static LoadingDialog instance;
    private Dialog dialog;

    public static synchronized LoadingDialog getInstance() {
        if (instance == null) {
            instance = new LoadingDialog();
        }
        return instance;
    }

    public void show(Activity activity, String text) {
        dismiss();
        // A null or finishing activity shows nothing and leaves dialog null, so a later dismiss
        // does nothing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dialog = new AlertDialog.Builder(activity).setMessage(text).setCancelable(false).create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
