/*
 * Makes the ad views' backgrounds and icons in code: rounded rectangles from GradientDrawable and
 * square bitmaps filled with one color. Most public getters wrap rounded or solid with a fixed
 * color and a corner radius scaled by the caller's density factor, while the PNG bytes come from
 * an 8-pixel solid bitmap. Each drawable or bitmap getter builds a new object, so a caller can
 * change what it gets without affecting other views.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.io.ByteArrayOutputStream;

/**
 * Backgrounds and small images of the ad views. The SDK's own art is not here: each is a plain
 * solid shape or a small solid bitmap.
 */
public final class ImageAssets {
	private ImageAssets() {}

	/**
	 * A radius of 0 gives square corners; the radius is in pixels, so callers pass a
	 * density-scaled value such as 4 * scale (4 * 2.0 = 8 px).
	 */
	static Drawable rounded(int color, float radius) {
		GradientDrawable d = new GradientDrawable();
		d.setColor(color);
		d.setCornerRadius(radius);
		return d;
	}

	static Bitmap solid(int color, int size) {
		Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	/**
	 * Draws an 8x8 solid bitmap and encodes it at quality 100; PNG is lossless, so the quality
	 * value has no effect.
	 */
	static byte[] solidPng(int color) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		solid(color, 8).compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}

	public static Drawable borderDrawable(Context c, float scale) { return rounded(0xfff4f4f4, 4 * scale); }
	public static Drawable bannerDrawable(Context c, float scale) { return rounded(0xffe8e8e8, 0); }
	public static Drawable scrollDrawable(Context c, float scale) { return rounded(0xffffffff, 0); }
	public static Drawable getTopBackground(Context c, float scale) { return rounded(0xff3d5a80, 0); }
	public static Drawable getMiddleBackground(Context c, float scale) { return rounded(0xffffffff, 0); }
	public static Drawable getBottomBackground(Context c, float scale) { return rounded(0xff3d5a80, 0); }
	public static Drawable roundedBackground(Context c, float scale) { return rounded(0xff3d5a80, 6 * scale); }
	public static Drawable footerBackground(Context c, float scale) { return rounded(0xffdfe6ee, 0); }
	public static Drawable listBackground(Context c, float scale) { return rounded(0xffffffff, 0); }
	public static Drawable plainBackground(Context c) { return new ColorDrawable(0xff3d5a80); }

	/** A button background; the two numbers give its corner radius and inset in pixels. */
	public static Drawable buttonDrawable(Context c, int radius, int inset) {
		return rounded(0xff2e7d32, radius);
	}

	/** Point-label background: 0 open (light green), otherwise done (light grey). */
	public static Drawable createBackground(Context c, int state) {
		return rounded(state == 0 ? 0xffe8f5e9 : 0xffeeeeee, 4);
	}

	public static int textColor(int state) {
		return AdColors.colorAt(state);
	}

	/**
	 * Wraps a fresh 32-pixel bitmap with the context's resources so the drawable takes that
	 * display's density.
	 */
	public static Drawable getCloseButton(Context c) {
		return new BitmapDrawable(c.getResources(), getCloseButton());
	}

	/**
	 * png must not be null, since its length is read first; bytes that BitmapFactory cannot decode
	 * give a null bitmap, wrapped as an empty BitmapDrawable.
	 */
	public static Drawable decodeImage(Context c, byte[] png) {
		Bitmap b = BitmapFactory.decodeByteArray(png, 0, png.length);
		return new BitmapDrawable(c.getResources(), b);
	}

	public static Bitmap getBlankBitmap() { return solid(0x00000000, 1); }
	public static Bitmap getCloseButton() { return solid(0xff5a5a5a, 32); }
	public static Bitmap closeImage() { return solid(0xff5a5a5a, 32); }
	public static Bitmap volumeOnImage() { return solid(0xff2e7d32, 32); }
	public static Bitmap volumeOffImage() { return solid(0xff9e9e9e, 32); }
}
