/*
 * Forwards messages to AdMediaActivity through a weak reference, so a queued message does not keep
 * the activity alive.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;

import com.tnkfactory.ad.AdMediaActivity;

import java.lang.ref.WeakReference;

/**
 * WeakReference를 사용한 Handler
 *
 */
public class MediaHandler extends Handler{
    public final WeakReference activity;

    public MediaHandler(AdMediaActivity activity) {
        this.activity = new WeakReference(activity);
    }

    public void handleMessage(Message msg) {
        AdMediaActivity activity = (AdMediaActivity) this.activity.get();
        if (activity == null) {
            // The activity was already collected, so the message is dropped.
            return;
        }
        switch (msg.what) {
            // Only what == 1 triggers handleMediaMessage; other codes are ignored.
            case 1 :
                AdMediaActivity.handleMediaMessage(activity);
                break;

            default:
                break;
        }
    }
}
