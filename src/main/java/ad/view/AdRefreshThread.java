/*
 * A background thread runs prepareSize with the controller's own width, height and density, and
 * then signals completion by sending empty message 0 to the handler.
 */
package ad.view;

import android.content.Context;
import android.os.Handler;

public class AdRefreshThread extends Thread {
    public final NativeAdItem controller;
    public final Handler handler;

    public AdRefreshThread(NativeAdItem controller, Handler handler) {
        super();
        this.controller = controller;
        this.handler = handler;
    }

    @Override
    public void run() {
        Context context = NativeAdItem.getContext(controller);
        controller.prepareSize(context, controller.width, controller.height, controller.density);
        handler.sendEmptyMessage(0);
    }
}
