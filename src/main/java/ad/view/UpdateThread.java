package ad.view;

/**
 * Runs callFetchInfo off the UI thread, then posts empty message 0 to the owner's handler.
 */
public class UpdateThread extends Thread {

	public UpdateThread(AdActivity view) {
		super();
		this.owner = view;
	}

	@Override
	public void run() {
		AdItem item = AdActivity.getAdItem(this.owner);
		item.callFetchInfo(this.owner.getContext());
		AdActivity.getUpdateHandler(this.owner).sendEmptyMessage(0);
	}
	
	public final AdActivity owner;
}
