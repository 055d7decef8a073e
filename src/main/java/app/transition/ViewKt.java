package app.transition;

import android.view.View;

import j.z.c.r_2;

public final class ViewKt {
    public static final void setVisible(View view, boolean visible) {
        r_2.e(view, "$this$visible");
        // False uses GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.setVisibility(visible ? 0 : 8);
    }
}
