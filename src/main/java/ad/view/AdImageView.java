/*
 * Base class for a full-screen image ad popup that holds the ad item and its bitmap. A click is
 * ignored until clickDelay ms after lastShownTime; after that it records dismiss reason 1 and
 * either starts a background load under progress, for adType 1, or shows the ad at once through
 * adItem.show with an AdViewCallback. requestAdClick, reachable through the static
 * dispatchRequest, dismisses progress and either toasts the item's status message or shows the ad.
 * releaseResources detaches and recycles the bitmap.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * 전면형 이미지 광고 팝업
 */
public abstract class AdImageView extends AdBaseView2 implements View.OnClickListener {
	public ImageAdItem adItem = null;
	public Bitmap adImage = null;
	
	public AdImageView(Context context) {
		super(context);
	}

	public final void startBackgroundLoad() {
		initProgressDialog(context);
		OwnerHandler handler = new OwnerHandler(this);
		new ImageLoadThread(this, handler).start();
	}

	public void setAdItem(FullScreenAdItem item) {
		adItem = item;
	}

	public void setAdImage(Bitmap image) {
		// The bitmap is shown in the view with id 2 when present and kept for releaseResources.
		ImageView view = (ImageView)findView(2);
		if (view != null) {
			view.setImageBitmap(image);
		}
		adImage = image;
	}

	/**
	 * 광고 이미지를 해제한다.
	 */
	@Override
	public void releaseResources() {
		ImageView imageView = (ImageView)findView(2);
		if (imageView != null) {
			// The image view is cleared first so it never draws the bitmap after recycle frees its
			// pixels.
			imageView.setImageBitmap(null);
		}
		if (adImage != null) {
			adImage.recycle();
			adImage = null;
		}
	}

	/**
	 * 광고 이미지를 클릭한 경우의 처리
	 */
	@Override
	public void onClick(View v) {
		// For example, with clickDelay 1000 a click 400 ms after showing is ignored.
		if (System.currentTimeMillis() - lastShownTime < adItem.clickDelay) {
			// 표시 후 clickDelay 이내에 클릭되었으므로 무시함
			return;
		}

		dismissReason = 1; // 광고 클릭
		handleAdClick();
	}

	public final void requestAdClick() {
		dismissProgress();
		String err = adItem.getStatusMessage();
		if (err != null) {
			AdUtils.showToast(context, err);
		} else {
			AdViewCallback callback = new AdViewCallback(this);
			adItem.show(context, this, callback);
		}
	}

	public String getLogicName() {
		return adItem.logicName;
	}

	public void handleAdClick() {
		if (adItem.adType == 1) {
			startBackgroundLoad();
		} else {
			openAdLink();
		}
	}

	/**
	 * 광고 노출 처리
	 */
	public void reportImpression() {
		AppInfo temp = adItem;
		// Impressions are reported only for items with a non-zero appId.
		if (temp != null && temp.appId != 0) {
			new RefreshThread(this).start();
		}
	}
	
	public final void openAdLink() {
		AdViewCallback callback = new AdViewCallback(this);
		adItem.show(context, this, callback);
	}


	/** The ad action has run: the popup closes. */
	public void handleAction() {
		dismiss(false);
	}

	public static void dispatchRequest(AdImageView view) {
		view.requestAdClick();
	}
}
