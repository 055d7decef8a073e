/*
 * Animates translationY from the measured height to -30, then 10, then 0, so the view rises from
 * below, overshoots and settles.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideInUpAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target,"translationY",target.getMeasuredHeight(),-30,10,0)
        );
    }
}
