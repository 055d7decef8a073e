// Stand-in for FlycoRoundView's RoundLinearLayout (not on Maven Central): a LinearLayout with a
// rounded background.
package com.flyco.roundview.test;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate.apply(this, attrs);
    }
}
