package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Palette and small images of the offer wall and promo card. The SDK's art is not here: each
 * image is a plain solid bitmap in the palette colour.
 */
public final class AdColors {
	private static final int[] PALETTE = { 0xff2e7d32, 0xff1565c0, 0xffc62828, 0xff6a1b9a };

	private AdColors() {}

	public static int colorAt(int index) {
		return PALETTE[Math.abs(index) % PALETTE.length];
	}

	/** Point-label text colour by state. */
	public static int getColor(int state) {
		return colorAt(state);
	}

	/** Point-label background by state: 0 open (light green), otherwise done (light grey). */
	public static Drawable getDrawable(Context c, int state) {
		return ImageAssets.createBackground(c, state);
	}

	public static Drawable getButtonTopDrawable(Context c, int style) {
		return ImageAssets.rounded(colorAt(style), 6);
	}

	public static Drawable getButtonBottomDrawable(Context c, int style) {
		return ImageAssets.rounded(colorAt(style + 1), 6);
	}

	public static Bitmap getBackgroundBitmap(int scheme) { return ImageAssets.solid(colorAt(scheme), 8); }
	public static Bitmap getGoIconBitmap(int style) { return ImageAssets.solid(0xffffffff, 24); }
	public static Bitmap getLabelBitmap(boolean billing) { return ImageAssets.solid(billing ? 0xffc62828 : 0xff2e7d32, 24); }

	/** Star image: fill 5 a full star, 0 an empty one, between a half. */
	public static Bitmap getStarBitmap(int style, int fill) {
		return ImageAssets.solid(fill >= 5 ? 0xffffc107 : fill == 0 ? 0xff424242 : 0xffffe082, 16);
	}

	public static Bitmap getCloseBitmap() { return ImageAssets.solid(0xff5a5a5a, 32); }
	public static Bitmap getReplayBitmap() { return ImageAssets.solid(0xff1565c0, 32); }
}
