/*
 * Base for background tasks that can cover the screen with a non-cancelable spinner dialog while
 * they run. Subclasses put their work in runInBackground; onPreExecute shows the dialog on the UI
 * thread and onPostExecute dismisses it, so overrides of either should call super.
 */
package ad.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

public abstract class ProgressTask extends AsyncTask {

    public Context context = null;
    public ProgressDialog dialog = null;

    public boolean showProgress = true;


    public ProgressTask(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
    }


    public abstract Object runInBackground(Object... params);

    public boolean isError(Object result) {
        // Null never counts as an error; any Throwable returned from runInBackground does.
        return (result != null && result instanceof Throwable);
    }

    /**
     * Final so every subclass's work goes through runInBackground.
     */
    public final Object doInBackground(Object ... params) {
        return runInBackground(params);
    }

    public void onPostExecute(Object result) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch(Exception e) {
            }
        }
    }

    public void onPreExecute() {
        // Skipped when showProgress is false or a dialog already exists.
        if (showProgress && dialog == null) {
            // 40 dp converted to pixels, e.g. 80 px at density 2.0.
            int size = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());

            ViewGroup.LayoutParams matchParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout contentView = new RelativeLayout(context);
            contentView.setLayoutParams(matchParams);

            RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(size, size);
            progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ProgressBar progress = new ProgressBar(context);
            progress.setLayoutParams(progressParams);
            contentView.addView(progress);

            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.show();
            // Set after show() because the dialog installs its own layout when first shown, which
            // would replace a view set earlier.
            dialog.setContentView(contentView);
        }
    }
}
