/*
 * Shows one non-cancelable progress dialog at a time, plus two- and three-button alert dialogs. A
 * lazily created shared instance holds the single ProgressDialog. Show and dismiss requests are
 * both posted through TaskManager.postOnMain, so they run in posting order on that handler's
 * looper. While a dialog is held, further show requests are ignored until a dismiss releases it.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogHelper {

    public static DialogHelper instance;
    /**
     * Immersive full-screen flags: sticky immersion, hidden navigation and status bars, and a
     * stable full-screen layout.
     */
    public int systemUiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;

    /**
     * Non-null from showProgress until a posted dismissProgress clears it. This null check is what
     * limits the helper to one dialog.
     */
    public ProgressDialog progressDialog;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }

        return instance;
    }

    /**
     * The dialog cannot be cancelled by back press or outside touch, so only dismissProgress
     * closes it.
     */
    private void showProgress(Activity activity, String message) {
        if (progressDialog != null) return;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }


    /**
     * A null activity is ignored. Otherwise the activity and message are captured for the posted
     * call.
     */
    public void showProgressAsync(final Activity activity, final String message) {
        if (activity == null) return;
        TaskManager.getInstance().postOnMain(new TaskManager.VoidCallback() {
            @Override
            public void run() {
                showProgress(activity, message);
            }
        });
    }

    /**
     * Posted as well, so it runs after any show request posted earlier to the same looper. A held
     * dialog that is not showing is released without being dismissed.
     */
    public void dismissProgress() {
        TaskManager.getInstance().postOnMain(new TaskManager.VoidCallback() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * Builds a cancelable dialog from string resource ids. click_ok goes to the positive button
     * and click_cancel to the negative button.
     */
    public void showTwoButtonDialog
            (Activity activity,
             int message,
             int text_ok,
             int text_cancel,
             DialogInterface.OnClickListener click_ok,
             DialogInterface.OnClickListener click_cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(text_ok, click_ok);
        builder.setNegativeButton(text_cancel, click_cancel);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Works like the two-button form, with a neutral button added for text_other and click_other.
     */
    public void showThreeButtonDialog
            (Activity activity,
             int message,
             int text_other,
             int text_ok,
             int text_cancel,
             DialogInterface.OnClickListener click_other,
             DialogInterface.OnClickListener click_ok,
             DialogInterface.OnClickListener click_cancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setMessage(message);
        builder.setPositiveButton(text_ok, click_ok);
        builder.setNegativeButton(text_cancel, click_cancel);
        builder.setNeutralButton(text_other, click_other);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
