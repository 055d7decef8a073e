/*
 * Status callback for an AdActivity. Completion and result reports do nothing, while every
 * progress report, whatever its count, logs and calls refreshOrRequest on the activity's AdDialog.
 */
package ad.view;

public
class DetailViewListener implements StatusCallback {
	public final AdActivity detailView;
	
	public DetailViewListener(AdActivity detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public void onComplete() {
	}

	@Override
	public void onProgress(int count) {
		
		AdLog.debug("############## onClose by detail view");
		
		AdDialog listener = AdActivity.getListener(detailView);
	 	listener.refreshOrRequest();
	}

	@Override
	public void onResult(boolean retrial) {}
}
