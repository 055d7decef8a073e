/*
 * Tears a view down once its exit animation ends; start and repeat events are ignored.
 */
package ad.view;

import android.view.animation.Animation;

/** Removes a dismissed view once its exit animation has ended. */
public class DismissAnimationListener implements Animation.AnimationListener {
	public final AdBaseView2 view;

	public DismissAnimationListener(AdBaseView2 view) {
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {}

	@Override
	public void onAnimationRepeat(Animation animation) {}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The view is told first, then removed, and its resources are released last.
		view.onDismiss();
		AdBaseView2.dismissView(view);
		view.releaseResources();
	}
}
