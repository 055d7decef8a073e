/*
 * Handler whose every message refreshes the activity's banner view: it shows the icon bitmap when
 * there is one and hides the view otherwise. The message's contents are ignored, and the message
 * is dropped when there is no banner view.
 */
package ad.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

public class ImageHandler extends Handler {

	public final AdActivity owner;
	
	public ImageHandler(AdActivity owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message message) {
		ImageView imageView = AdActivity.getBannerView(owner);
		if(imageView == null) {
			// 유효하지 않으면 처리할 수 없다.
			return;
		}
		if(AdActivity.getIconBitmap(owner) != null) {
			imageView.setImageBitmap(AdActivity.getIconBitmap(owner));
		}
		else imageView.setVisibility(View.GONE);
	}
	
}
