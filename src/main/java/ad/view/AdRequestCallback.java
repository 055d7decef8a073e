/*
 * Handles the outcome of an ad request for a NativeAdItem. Errors and empty results reset the ad
 * state to 0 and report reason -9 or -1 to the listener. A parsed response with a nonzero
 * errorCode reports that code. A clean response sets state 2, calls onShowAd, and then starts the
 * ad or waits for its layout.
 */
package ad.view;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

public class AdRequestCallback extends AdLoadCallback {
    public final NativeAdItem controller;

    public AdRequestCallback(NativeAdItem controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onError(Context context, Throwable throwable) {
        // Throwables without a message are logged through toString, so the log line is never null.
        AdLog.error(throwable.getMessage() == null ? throwable.toString() : throwable.getMessage());

        if (NativeAdItem.getListener(controller) != null) {
            NativeAdItem.getListener(controller).onCloseWithReason(-9);
        }
        NativeAdItem.setAdState(controller, 0);
    }

    @Override
    public void onSuccess(Context context, Object data) {
        ValueObject value = (ValueObject) data;

        // Only onSuccess clears the started flag; onError leaves it as it was.
        NativeAdItem.setStarted(controller, false);

        if (value == null || value.size() == 0) {
            NativeAdItem.setAdState(controller, 0);
            if (NativeAdItem.getListener(controller) != null) {
                NativeAdItem.getListener(controller).onCloseWithReason(-1);
            }
            return;
        }

        controller.parseFrom(value);

        if (controller.errorCode != 0) {
            NativeAdItem.setAdState(controller, 0);
            if (NativeAdItem.getListener(controller) != null) {
                NativeAdItem.getListener(controller).onCloseWithReason(controller.errorCode);
            }
            return;
        }

        NativeAdItem.setAdState(controller, 2);
        if (NativeAdItem.getListener(controller) != null) {
            NativeAdItem.getListener(controller).onShowAd(controller);
        }
        // If the attached layout is already shown, the ad starts now; otherwise a layout listener
        // is added to start it later.
        if (NativeAdItem.getAttachedLayout(controller) != null) {
            if (NativeAdItem.getAttachedLayout(controller).isShown()) {
                NativeAdItem.startAdFromInner(controller);
            } else {
                NativeAdItem.addLayoutListenerFromInner(controller);
            }
        }

        // Copies the parsed adId into the loader's adData.count.
        NativeAdItem.getLoader(controller).adData.count = controller.adId;
    }
}
