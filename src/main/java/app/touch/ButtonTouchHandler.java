package app.touch;

import android.view.MotionEvent;
import android.view.View;

/** Receives the tap that AppUtils.setScaleOnTouch reports on release inside the view. */
public interface ButtonTouchHandler {
    void onClick(View view, MotionEvent event);
}
