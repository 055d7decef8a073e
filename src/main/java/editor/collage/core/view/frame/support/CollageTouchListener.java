package editor.collage.core.view.frame.support;

import android.view.MotionEvent;
import android.view.View;

import com.ralretia.heartandcrown.customview.frames.colageImage.CollageItemContainer;

/** What a collage cell reports while it is touched. */
public interface CollageTouchListener {
    void onItemChanged();

    void onItemStateChanged(boolean touching);

    void onItemTouch(View view, MotionEvent event);

    void onItemSelected(CollageItemContainer container);
}
