/*
 * Forwards card events to the AdMediaActivity's listener when one is set. Both close callbacks
 * finish the activity, and a plain close request reports reason 1. onBackPressed forwards
 * onCloseRequested, returns false and does not finish. Show and play events start AdMediaThread
 * and MediaStartThread with the item.
 */
package ad.view;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaActivityListener implements AdListener {
    public final AdMediaActivity activity;

    public MediaActivityListener(AdMediaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseRequested() {
        if (AdMediaActivity.getListener(activity) != null) {
            AdMediaActivity.getListener(activity).onCloseWithReason(1);
        }

        activity.finish();
    }

    @Override
    public void onCloseWithReason(int i) {
        if (AdMediaActivity.getListener(activity) != null) {
            AdMediaActivity.getListener(activity).onCloseWithReason(i);
        }

        activity.finish();
    }

    @Override
    public boolean onBackPressed(ImageAdItem data) {
        if (AdMediaActivity.getListener(activity) != null) {
            AdMediaActivity.getListener(activity).onCloseRequested();
        }

        return false;
    }

    @Override
    public void onShowAd(ImageAdItem data) {
        new AdMediaThread(this, data).start();
    }

    @Override
    public void onPlayAd(ImageAdItem data) {
        new MediaStartThread(this, data).start();
    }
}
