/*
 * A background thread loads the item's bitmap, stores it on the activity through setIconBitmap,
 * and then sends empty message 0 so the handler's thread can use it.
 */
package ad.view;

import android.os.Handler;

public class AdLoadThread extends Thread {
    public final AdActivity view;
    public Handler handler = null;
    public AdItem adData = null;

    public AdLoadThread(AdActivity view, AdItem adData, Handler handler) {
        super();
        this.view = view;
        this.adData = adData;
        this.handler = handler;
    }

    @Override
    public void run() {
        AdActivity.setIconBitmap(view, adData.loadBitmap(view.getContext()));
        handler.sendEmptyMessage(0);
    }
}
