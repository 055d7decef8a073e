package ad.view;

import android.content.Context;

/** The image card of the full-screen video ad: an AdContentView loaded in the background. */
public class AdCardView extends AdContentView {
	public AdCardView(Context context, int height, int width, int closeType) {
		super(context, height, width, closeType);
	}

	public static AdCardView create(Context context, int width, int height, int closeType) {
		return new AdCardView(context, height, width, closeType);
	}

	public void startLoad() {
		startBackgroundLoad();
	}
}
