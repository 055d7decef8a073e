/*
 * Shows a view, or hides it with GONE so it takes no layout space.
 */
package app.transition;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewKt {
    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "$this$visible");
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
