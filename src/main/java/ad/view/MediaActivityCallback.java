/*
 * Listener that links card actions to an AdMediaActivity and a stored selected item id.
 * onInstallRequested saves the item's appId as the selection, so a later onOpenRequested for the
 * same appId returns true; onStartRequested and onCloseRequested reset the selection to 0. Open
 * and install requests each start a background thread and return without waiting for it.
 */
package ad.view;

import com.tnkfactory.ad.AdMediaActivity;

public class MediaActivityCallback implements AdListener {
	public final AdMediaActivity activity;
	
	public MediaActivityCallback(AdMediaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStartRequested() {
		if (AdMediaActivity.k(activity) != null) AdMediaActivity.k(activity).onProgress(1);
		// Cleared before the item is shown, so a later open of the same item no longer matches the
		// selection.
		AdPrefs.setSelectedItemId(activity, 0);
		
		if (AdMediaActivity.p(activity) && AdMediaActivity.q(activity) != null && AdMediaActivity.r(activity) != null) {
			AdMediaActivity.r(activity);
			AdMediaActivity.q(activity);
			AdMediaActivity.k(activity);
			throw null;
		}
		AdItem item = AdMediaActivity.g(activity);
		item.show(activity, AdMediaActivity.s(activity), new MediaCompletion(this));
	}
	
	@Override
	public void onCloseRequested(int index) {
		
		if (AdMediaActivity.k(activity) != null) AdMediaActivity.k(activity).onProgress(0);
		
		if (AdMediaActivity.p(activity) && AdMediaActivity.q(activity) != null && AdMediaActivity.r(activity) != null) {
			AdMediaActivity.r(activity);
			AdMediaActivity.q(activity);
			AdMediaActivity.k(activity);
			throw null;
		} else {
			// Cleared before the activity finishes, so the next open request no longer matches the
			// previously selected item.
			AdPrefs.setSelectedItemId(activity, 0);
			activity.finish();
		}
	}
	
	@Override
	public boolean onOpenRequested(ImageAdItem item) {
		boolean consumed;
		
		
		if (AdMediaActivity.k(activity) != null) AdMediaActivity.k(activity).onComplete();
		if (AdMediaActivity.q(activity) != null) AdPrefs.saveInfo(activity, AdMediaActivity.q(activity));
		// Computed before the thread starts, so the result reflects the selection stored at the
		// time of the call.
		consumed = item.appId == AdPrefs.getSelectedItemId(activity);
		
		(new MediaThread(this, item)).start();
		
		return consumed;
	}
	
	@Override
	public void onInstallRequested(ImageAdItem item) {
		if (AdMediaActivity.k(activity) != null) AdMediaActivity.k(activity).onResult(false);
		// Stored before the thread starts, so an open request arriving meanwhile already sees this
		// appId.
		AdPrefs.setSelectedItemId(activity, item.appId);
		
		(new MediaCallThread(this, item)).start();
	}
	
	@Override
	public void onResult(ImageAdItem item) {}
	
}
