/*
 * Builds the 300 ms exit animation of a dismissed ad view from a type code; any code other than 2
 * or 3 falls back to the slide.
 */
package ad.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

/** Exit animations of the ad views: 2 fade out, 3 shrink, otherwise slide down. */
public final class AnimationFactory {
	private AnimationFactory() {}

	public static Animation create(int type) {
		Animation anim;
		if (type == 2) {
			anim = new AlphaAnimation(1f, 0f);
		} else if (type == 3) {
			anim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		} else {
			// Moves the view down by its own full height, so it ends just below where it stood.
			anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
					Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
		}
		anim.setDuration(300);
		return anim;
	}
}
