/*
 * Moves the view down by its parent's height minus its top. For example, a parent 800 tall and a
 * top of 600 give 200, which leaves the view's top at the parent's bottom edge.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideOutDownAnimator extends BaseViewAnimator {
    @Override
    public void prepare(View target) {
        int yDelta=((ViewGroup)target.getParent()).getHeight()-target.getTop();
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target,"translationY",0,yDelta)
        );
    }
}
