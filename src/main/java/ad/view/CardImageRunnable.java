/*
 * Runnable that hands a bitmap to the media view of the BitmapLoadThread's card activity, and does
 * nothing when getMediaView returns null.
 */
package ad.view;

import android.graphics.Bitmap;

import com.tnkfactory.ad.AdMediaActivity;

public class CardImageRunnable implements Runnable {

	public final Bitmap bitmap;
	public final BitmapLoadThread holder;
	public CardImageRunnable(BitmapLoadThread holderX, Bitmap bitmapX) {
		super();
		this.holder = holderX;
		this.bitmap = bitmapX;
	}

	@Override
	public void run() {
		if(AdMediaActivity.getMediaView(holder.cardActivity) != null) {
			AdMediaActivity.getMediaView(holder.cardActivity).setCardImage(this.bitmap);
		}
	}
	
}
