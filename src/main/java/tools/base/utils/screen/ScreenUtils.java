package tools.base.utils.screen;

import android.content.Context;

import tools.base.ext.context.ContextExtKt;

/** Screen measures (a Kotlin object: use INSTANCE). */
public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public float dpToPx(Context context, float dp) {
        return ContextExtKt.dpToPx(context, dp);
    }
}
