package app.transition;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.skydoves.transformationlayout.TransformationLayout;

import e.k.b.d.o0.o.j_2;

import j.z.c.r_2;

public final class ActivityTransitionKt {
    public static final void onTransformationEndContainer(Activity activity, TransformationLayout.Params params) {
        r_2.e(activity, "$this$onTransformationEndContainer");
        if (params != null) {
            // 13 is Window.FEATURE_CONTENT_TRANSITIONS
            activity.getWindow().requestFeature(13);
            ViewCompat.setTransitionName(activity.findViewById(android.R.id.content), params.getTransitionName());
            activity.setEnterSharedElementCallback(new j_2());
            Window window = activity.getWindow();
            r_2.d(window, "window");
            // Enter and return transitions get separate transform instances built from the same
            // params.
            window.setSharedElementEnterTransition(TransformationKt.getMaterialContainerTransform(params));
            Window window2 = activity.getWindow();
            r_2.d(window2, "window");
            window2.setSharedElementReturnTransition(TransformationKt.getMaterialContainerTransform(params));
            return;
        }
        // A null params is rejected here rather than skipping the transition setup.
        throw new IllegalArgumentException("TransformationLayout.Params must not be a null. check your intent key value is correct.".toString());
    }
}
