// Stand-in for FlycoRoundView's RoundTextView (not on Maven Central): a TextView with a rounded
// background.
package com.flyco.roundview.test;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundTextView extends AppCompatTextView {
    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundViewDelegate.apply(this, attrs);
    }
}
