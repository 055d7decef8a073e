package ad.view;

/**
 * Events of the full-screen cards. The video card (AdCardLayout) reports back, play, show and
 * close; the video-then-promo card (CardView2) asks to open, start, install and close. A listener
 * implements the events of its card; the others do nothing.
 */
public interface AdListener {
	default boolean onBackPressed(ImageAdItem item) { return false; }
	default void onPlayAd(ImageAdItem item) {}
	default void onShowAd(ImageAdItem item) {}
	default void onCloseRequested() {}
	default void onCloseWithReason(int reason) {}

	default boolean onOpenRequested(ImageAdItem item) { return false; }
	default void onStartRequested() {}
	default void onCloseRequested(int index) {}
	default void onInstallRequested(ImageAdItem item) {}
	default void onResult(ImageAdItem item) {}
}
