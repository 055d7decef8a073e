package app.config2.callback;

import android.view.MotionEvent;
import android.view.View;

/** app.touch.ButtonTouchHandler under the name and method name its callers here use. */
public interface ButtonTouchHandler extends app.touch.ButtonTouchHandler {
    void onViewTouch(View view, MotionEvent event);

    @Override
    default void onClick(View view, MotionEvent event) {
        onViewTouch(view, event);
    }
}
