/*
 * Static helpers that send a tracked code or gender to the live API client when AdManager is
 * enabled. In every case they also save the value to AdPrefs.
 */
package ad.view;

import android.content.Context;

/**
 * Ad 사용자 추적을 위한 클래스
 */
public class AdTracker {
	
	/**
	 * Creates the item and calls requestAd on it before returning it.
	 */
	public static AdItem3 createAdItem(Context context, String baseUrl, int formType, AdCallback listener) {
		AdItem3 item = new AdItem3(context, formType, listener);
		item.requestAd(baseUrl);
		return item;
	}
	
	public static final void trackCode(Context context, int code) {
		if (AdManager.isEnabled()) {
			AdManager man = AdManager.getInstance(context);
			man.getApi().updateRequestType(code);
		}
		// Saved whether or not the manager is enabled.
		AdPrefs.saveId(context, code);
	}

	public static final void trackGender(Context context, Gender sex) {
		if (AdManager.isEnabled()) {
			AdManager man = AdManager.getInstance(context);
			man.getApi().updateUserSex(sex.getValue());
		}
		AdPrefs.saveGender(context, sex.getValue());
	}
}
