package lib.ads.core;

import android.app.Activity;

/** Base of the full-screen ad loaders: shows and hides the shared loading dialog. */
public abstract class BaseAd {
    public void showLoading(Activity activity, String text) {
        LoadingDialog.getInstance().show(activity, text);
    }

    public void hideLoading() {
        LoadingDialog.getInstance().dismiss();
    }
}
