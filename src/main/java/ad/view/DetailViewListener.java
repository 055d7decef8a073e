package ad.view;

public
class DetailViewListener implements DetailListener {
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
		
		AdViewListener listener = AdActivity.getListener(detailView);
	 	listener.refreshOrRequest();
	}

	@Override
	public void onResult(boolean retrial) {}
}
