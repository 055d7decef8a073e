/*
 * Passes each view lookup straight to ButterKnife's internal Utils and returns its result, so the
 * view bindings keep one call shape. The view, id, who and class arguments are forwarded
 * unchanged.
 */
package binder.util;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's view lookups (butterknife.internal.Utils) under the name the view bindings use. */
public final class ViewFinder {
    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
