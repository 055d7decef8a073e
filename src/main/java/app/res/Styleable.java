/*
 * Re-exports the attribute array of FixedAspectRatioRoundRectView and the indexes of its two ratio
 * attributes within that array, copied from the generated R.styleable.
 */
package app.res;

import com.ralretia.stickers.heart.crown.camera.photoeditor.R;

/** Attribute arrays of the app's own views. */
public final class Styleable {
    public static final int[] FixedAspectRatioRoundRectView = R.styleable.FixedAspectRatioRoundRectView;
    public static final int FixedAspectRatioRoundRectView_aspectRatioWidth = R.styleable.FixedAspectRatioRoundRectView_aspectRatioWidth;
    public static final int FixedAspectRatioRoundRectView_aspectRatioHeight = R.styleable.FixedAspectRatioRoundRectView_aspectRatioHeight;
}
