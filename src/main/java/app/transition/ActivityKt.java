/*
 * Finds the Activity behind a Context by unwrapping ContextWrapper layers, returning null when the
 * chain ends without one.
 */
package app.transition;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityKt {
    public static final Activity getActivity(Context context) {
        Intrinsics.checkNotNullParameter(context, "$this$getActivity");
        while (true) {
            // A context that is not a wrapper can be neither an Activity nor a path to one, so the
            // search stops with null.
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            } else if (context instanceof Activity) {
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
                Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
            }
        }
        return (Activity) context;
    }
}
