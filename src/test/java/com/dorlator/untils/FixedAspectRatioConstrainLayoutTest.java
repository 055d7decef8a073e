package com.dorlator.untils;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FixedAspectRatioConstrainLayoutTest {
    /** With no ratio attributes the card keeps 4:3, its height following the width it is given. */
    @Test
    public void heightFollowsWidthAtFourToThree() {
        FixedAspectRatioConstrainLayout card = new FixedAspectRatioConstrainLayout(RuntimeEnvironment.getApplication(), null);
        card.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(400, card.getMeasuredWidth());
        assertEquals(300, card.getMeasuredHeight());
    }
}
