/*
 * A spinner that reports its dropdown opening and closing to an optional listener. Opening is
 * caught when the spinner is clicked. Closing is inferred when its window gets focus back while
 * the spinner is marked open.
 */
package com.ralretia.heartandcrown.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    public OnSpinnerEventsListener listener;
    public boolean opened = false;


    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return opened;
    }

    public void onClosed() {
        opened = false;
        if (listener != null)
            listener.onSpinnerClosed(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When the dropdown popup shows, it takes window focus. Focus returning while the spinner
        // is still marked open is therefore read as the popup closing, and the listener is told
        // once.
        if (isOpened() && hasFocus)
            onClosed();
    }


    @Override
    public boolean performClick() {
        // The open flag is set before the listener is told and before the superclass shows the
        // dropdown, so isOpened is already true inside the callback.
        opened = true;
        if (listener != null)
            listener.onSpinnerOpened(this);
        return super.performClick();
    }


    public void setSpinnerEventsListener(OnSpinnerEventsListener onSpinnerEventsListener) {
        this.listener = onSpinnerEventsListener;
    }

    public interface OnSpinnerEventsListener {

        void onSpinnerOpened(Spinner spinner);

        void onSpinnerClosed(Spinner spinner);

    }
}
