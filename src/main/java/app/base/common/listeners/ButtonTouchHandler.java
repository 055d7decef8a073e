package app.base.common.listeners;

import android.view.MotionEvent;
import android.view.View;

/** app.touch.ButtonTouchHandler under the name and method name its callers here use. */
public interface ButtonTouchHandler extends app.touch.ButtonTouchHandler {
    void onSocialLinkTouch(View view, MotionEvent event);

    @Override
    default void onClick(View view, MotionEvent event) {
        onSocialLinkTouch(view, event);
    }
}
