package ad.view;

import android.content.Context;

/** What the video-then-promo card shows of an ad: its style, colours, video and label. */
public class AdInfo extends ImageAdItem {
	public int styleIndex = 0;
	public int colorScheme = 0;
	public String videoPath = null;

	public AdInfo(AdItem item) {
		super(item);
		styleIndex = item.styleInfo;
		colorScheme = item.badgeTag;
		videoPath = item.videoUrl;
	}

	/** The first action's label, or null when the ad has no action. */
	public String getSubtitle(Context context) {
		return getActionCount() > 0 ? getLabel(context) : null;
	}
}
