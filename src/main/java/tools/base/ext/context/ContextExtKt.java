package tools.base.ext.context;

import android.content.Context;

/** Context extensions. */
public final class ContextExtKt {
    /** Density-independent pixels to pixels for this context's display. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
