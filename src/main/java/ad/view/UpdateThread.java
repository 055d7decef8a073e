package ad.view;

/**
 * Runs getParentA off the UI thread, then posts empty message 0 to the owner's handler.
 */
public class UpdateThread extends Thread {

	public UpdateThread(AdListDetailView view) {
		super();
		this.owner = view;
	}

	@Override
	public void run() {
		AdItem item = AdListDetailView.getAdItem(this.owner);
		item.getParentA(this.owner.adId);
		AdListDetailView.getUpdateHandler(this.owner).sendEmptyMessage(0);
	}
	
	public final AdListDetailView owner;
}
