package com.ralretia.heartandcrown.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The overlay-category tab row; it behaves like TabTranIndicator and has its own listener name.
 */
public class TabTranIndicator2 extends TabTranIndicator {
    public interface TabListener extends OnTabSelectListener {
    }

    public TabTranIndicator2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
