package ad.view;

/** Result events of the media activity's reward dialog and its item. */
public interface MediaCallback {
	void onAccept();
	void onReject(int point);
	void onError(ImageAdItem item);
	boolean onBeforeClose(ImageAdItem item);
	void onLoaded(ImageAdItem item);
}
