/*
 * Ad card view that switches between a video panel and a replay panel. The constructor wraps the
 * item in an AdInfo, and init asks the listener's onOpenRequested whether to start in the playing
 * state. True shows the replay panel and false the video panel. Each switch builds a new panel and
 * replaces all child views. The back key either returns from the video panel to the replay panel
 * or reports a close to the listener, and static helpers expose fields and methods to the listener
 * objects this card registers on its buttons.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class CardView2 extends BaseCardView {
	public AdListener callback = null;
	public Bitmap cardImage = null;
	/**
	 * Both background colours stay 0xFF101010 until setCardImage samples them from an image; the
	 * constructor always overwrites the 720x1280 default size.
	 */
	public int 
		bgColorA = 0xFF101010, bgColorB = 0xFF101010,
		width = 720, height = 1280;
	public AdInfo adInfo = null;
	/**
	 * Set from onOpenRequested in init; when true, the replay panel is shown and the back key
	 * looks for the video panel.
	 */
	public boolean playing = false;
	public ReplayPanel replayPanel = null;
	public VideoPanel videoPanel = null;
	
	public CardView2(Context context, AdItem item, int width, int height, AdListener callback) {
		super(context);
		adInfo = new AdInfo(item);
		this.width = width;
		this.height = height;
		this.callback = callback;
		// Runs after callback is stored because init calls the listener; with a null callback,
		// playing stays false and the video panel is shown.
		init();
	}
	
	public final void init() {
		if (callback != null) {
			playing = callback.onOpenRequested(adInfo);
		}
		showPanelByState();
	}
	
	@Override
	public void setCardImage(Bitmap image) {
		// A null image is ignored, keeping the previous image and colours. Colours sampled here
		// reach only a replay panel built later; a panel already showing gets just the new bitmap.
		if (image != null) {
			cardImage = image;
			bgColorA = AdUtils.sampleColor(cardImage, 0, 10);
			bgColorB = AdUtils.sampleColor(cardImage, 1, 10);
			if (replayPanel != null) {
				ImageView imageView = replayPanel.getImageView();
				if (imageView != null) imageView.setImageBitmap(cardImage);
			}
		}
	}

	/**
	 * リプレイ・パネルを表示する
	 */
	public final void showReplayPanel() {
		replayPanel = ReplayPanel.create(context,
				width, 
				height, 
				adInfo.styleIndex, 
				adInfo.colorScheme, 
				300
		);
		// リプレイ・ボタンをタップした時
		ImageButton replayButton = replayPanel.getReplayButton();
		if (replayButton != null) {
			replayButton.setOnClickListener(new ButtonClickListener(this));
		}
		ImageButton closeButton = replayPanel.getCloseButton();
		if (closeButton != null) {
			closeButton.setOnClickListener(new ViewClickForwarder(this));
		}
		ImageView imageView = replayPanel.getImageView();
		imageView.setImageBitmap(cardImage);
		replayPanel.setIconImage(IconCache.getInstance().loadIconFromFile(getContext(), adInfo.getItemId(), 0L));
		replayPanel.setTitle(adInfo.getTitle());
		replayPanel.setDescription(adInfo.description);
		replayPanel.setStarRateImage(adInfo.starRate);
		
		String subtitle = adInfo.getSubtitle(getContext());
		// Non-web subtitles shorter than 11 characters pass true: a 10-character subtitle gives
		// true and an 11-character one false. Web ads always pass false. An empty subtitle falls
		// back to the event-page label for web ads and to the free-install label otherwise.
		if (!AdUtils.isEmpty(subtitle)) {
			if (adInfo.isWeb()) {
				replayPanel.setSubtitle(subtitle, false);
			} else {
				replayPanel.setSubtitle(subtitle, subtitle.length() < 11);
			}
		} else if (adInfo.isWeb()) {
			replayPanel.setSubtitle(AdTextResources.getInstance().eventPageLabel, false);
		} else {
			replayPanel.setSubtitle(AdTextResources.getInstance().freeInstallLabel, true);
		}
		replayPanel.setBackgroundColors(bgColorA, bgColorB);
		
		replayPanel.setGoClickListener(new PlayClickListener(this));
		
		removeAllViews();
		addView(replayPanel);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only back key-down is consumed; every other key, including back key-up, returns false
		// without calling the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			handleBackPressed();
			return true;
		} else {
			return false;
		}
	}
	
	public final void notifyCloseClicked() {
		// The close is always reported with index 0.
		if (callback != null) callback.onCloseRequested(0);
	}
	
	public final void notifyFinished() {
		// The finished card is reported to the listener as onStartRequested.
		if (callback != null) callback.onStartRequested();
	}
	
	public final void handleBackPressed() {
		// 動画パネル表示中ならリプレイ・パネルに切り替え、それ以外は閉じる通知を出す
		if (playing) {
			// 200 is the value showVideoPanel passes to VideoPanel.create. If the card is playing
			// but no such view is found, control falls through to the close notification.
			if (ViewFactory.findView(this, 200) != null) {
				showReplayPanel();
				return;
			}
		} else if (AdStyle.styleFactory.selected) {
			return;
		}
		notifyCloseClicked();
	}
	
	public final void showVideoPanel() {
		// Each call builds a new video panel; the ad's video path is set only when the panel
		// provides a media view.
		videoPanel = VideoPanel.create(context, width, height, 200);
		VideoSurfaceView videoView = videoPanel.getMediaView();
		if (videoView != null) {
		    videoView.setOnCompletionListener(new VideoCompletionListener(this));
			videoView.setPath(adInfo.videoPath);
		}
		View closeButton = videoPanel.getCloseButton();
		if (closeButton != null) {
			closeButton.setOnClickListener(new ActionClickListener(this));
		}
		removeAllViews();
		addView(videoPanel);
	}

	private void showPanelByState() {
		if (playing) {
			showReplayPanel();
		} else {
			showVideoPanel();
		}
	}
	
	/**
	 * These static helpers let listener objects built with this card read its callback, playing
	 * flag and AdInfo, and trigger panel switches or notifications.
	 */
	public static AdListener getCallback(CardView2 owner) {
		return owner.callback;
	}
	
	public static boolean setPlaying(CardView2 owner, boolean playing) {
		// Returns the value just assigned.
		return owner.playing = playing;
	}
	
	public static boolean isPlaying(CardView2 owner) {
		return owner.playing;
	}
	
	public static AdInfo getAdInfo(CardView2 owner) {
		return owner.adInfo;
	}
	
	public static void callShowReplay(CardView2 owner) {
		owner.showReplayPanel();
	}

	/**
	 * Runs the full back-key logic, which may close the card rather than only show the replay
	 * panel.
	 */
	public static void callReplayKey(CardView2 owner) {
		owner.handleBackPressed();
	}
	
	public static void callShowVideo(CardView2 owner) {
		owner.showVideoPanel();
	}
	
	public static void callClose(CardView2 owner) {
		owner.notifyCloseClicked();
	}
	
	public static void callFinish(CardView2 owner) {
		owner.notifyFinished();
	}
	
}
