/*
 * Runs AdItem.loadBitmap off the UI thread, then posts a CardImageRunnable with the bitmap to the
 * activity's handler.
 */
package ad.view;

import android.graphics.Bitmap;
import android.os.Handler;

import com.tnkfactory.ad.AdMediaActivity;

//썸네일 로딩 용
public class BitmapLoadThread extends Thread{
	public final AdMediaActivity cardActivity;
	public AdItem ci = null;
	
	public BitmapLoadThread(AdMediaActivity cardActivity, AdItem ci) {
		this.cardActivity = cardActivity;
		this.ci = ci;
	}
	
	@Override
	public void run() {
		Bitmap bitmap = ci.loadBitmap(cardActivity);
		Handler h = AdMediaActivity.getHandler(cardActivity);
		h.post(new CardImageRunnable(this, bitmap));
	}
}
