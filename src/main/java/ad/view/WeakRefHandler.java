/*
 * Forwards every message, whatever its what code, to AdActivity.handleClick while the weakly
 * referenced activity still exists; after it is collected, messages are ignored.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * WeakReference를 사용한 Handler
 *
 */
public class WeakRefHandler extends Handler {
    public final WeakReference mActivity;

    public WeakRefHandler(AdActivity activity) {
        this.mActivity = new WeakReference(activity);
    }

    public void handleMessage(Message msg) {
        AdActivity activity = (AdActivity) mActivity.get();
        if (activity != null) {
            AdActivity.handleClick(activity);
        }
    }
}
