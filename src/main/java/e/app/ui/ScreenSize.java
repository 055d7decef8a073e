/*
 * Reads the display size in pixels from the context's resources. Height is a static int; width is
 * an instance method that returns the integer pixel count widened to float.
 */
package e.app.ui;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenSize {
    public static final ScreenSize INSTANCE = new ScreenSize();

    public static int getDisplayHeight(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().heightPixels;
    }

    public final float getDisplayWidth(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics().widthPixels;
    }
}
