package app.touch;

import android.view.MotionEvent;
import android.view.View;

/** The phases of one touch that AppUtils.setTouchListener tells apart. */
public interface TouchListener {
    void onPress(View v, MotionEvent event);

    void onRelease(View v, MotionEvent event);

    void onMove(View v, MotionEvent event);

    void onLeave(View v, MotionEvent event);
}
