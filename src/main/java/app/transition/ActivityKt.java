package app.transition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import j.z.c.r_2;

public final class ActivityKt {
    /**
     * Unwraps base contexts until it reaches an Activity. Returns null if a non-wrapper context
     * comes first.
     */
    public static final Activity getActivity(Context context) {
        r_2.e(context, "$this$getActivity");
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            } else if (context instanceof Activity) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                r_2.d(context, "context.baseContext");
            }
        }
        return (Activity) context;
    }
}
