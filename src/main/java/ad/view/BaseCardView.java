package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

/** Base of the full-screen cards shown by the media activity. */
public abstract class BaseCardView extends RelativeLayout {
	public final Context context;

	public BaseCardView(Context context) {
		super(context);
		this.context = context;
	}

	public View findView(int id) {
		return findViewById(id);
	}

	/** The card's picture, once loaded. */
	public abstract void setCardImage(Bitmap image);
}
