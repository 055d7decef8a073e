/*
 * Paints a bitmap stretched over the drawable's bounds with rounded corners. The shader is built
 * once in the constructor, onBoundsChange rescales it to the new bounds, and draw fills a rounded
 * rectangle with it. A null bitmap draws nothing and reports no intrinsic size.
 */
package ad.view.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/** Draws a bitmap scaled to the bounds with rounded corners; the radius is a fraction of the shorter side. */
public class RoundedBitmapDrawable extends Drawable {
	private final Bitmap bitmap;
	private final float radiusRatio;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	private final RectF rect = new RectF();

	public RoundedBitmapDrawable(Context context, Bitmap bitmap, float radius) {
		this.bitmap = bitmap;
		this.radiusRatio = radius;
		if (bitmap != null) {
			// CLAMP repeats edge pixels, but the matrix set below maps the bitmap exactly onto the
			// bounds.
			paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
		}
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		rect.set(bounds);
		if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
			Matrix m = new Matrix();
			// Each axis is scaled on its own, so the aspect ratio is not kept: a 100x50 bitmap in
			// 200x200 bounds scales by 2 and 4.
			m.setScale(bounds.width() / (float) bitmap.getWidth(), bounds.height() / (float) bitmap.getHeight());
			m.postTranslate(bounds.left, bounds.top);
			paint.getShader().setLocalMatrix(m);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		if (bitmap != null) {
			// A ratio of 0.5 with 200x100 bounds gives a radius of 50, so the ends become fully
			// round.
			float r = radiusRatio * Math.min(rect.width(), rect.height());
			canvas.drawRoundRect(rect, r, r, paint);
		}
	}

	@Override
	public int getIntrinsicWidth() {
		return bitmap != null ? bitmap.getWidth() : -1;
	}

	@Override
	public int getIntrinsicHeight() {
		return bitmap != null ? bitmap.getHeight() : -1;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter filter) {
		paint.setColorFilter(filter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
