package ad.view;

/** The ad action started from the promo card has run: the media activity finishes. */
public class MediaCompletion implements ActionCallback {
	public final MediaActivityCallback owner;

	public MediaCompletion(MediaActivityCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onAction() {
		owner.activity.finish();
	}
}
