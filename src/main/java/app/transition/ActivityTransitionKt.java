/*
 * Prepares a launched activity to play a Material container transform from its launching view. It
 * enables window transitions, tags the content view with the shared transition name, and installs
 * enter and return transitions built from the same params. Null params throw
 * IllegalArgumentException.
 */
package app.transition;

import android.app.Activity;
import android.view.Window;

import androidx.core.view.ViewCompat;

import com.skydoves.transformationlayout.TransformationLayout;

import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityTransitionKt {
    public static final void onTransformationEndContainer(Activity activity, TransformationLayout.Params params) {
        Intrinsics.checkNotNullParameter(activity, "$this$onTransformationEndContainer");
        if (params != null) {
            // Window features must be requested before content is set, so this must run before
            // setContentView.
            activity.getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            // The name comes from params so this view pairs with the starting shared element.
            ViewCompat.setTransitionName(activity.findViewById(android.R.id.content), params.getTransitionName());
            activity.setEnterSharedElementCallback(new MaterialContainerTransformSharedElementCallback());
            Window window = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "window");
            window.setSharedElementEnterTransition(TransformationKt.getMaterialContainerTransform(params));
            Window window2 = activity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window2, "window");
            // A fresh transform is built for the return rather than reusing the enter instance.
            window2.setSharedElementReturnTransition(TransformationKt.getMaterialContainerTransform(params));
            return;
        }
        throw new IllegalArgumentException("TransformationLayout.Params must not be a null. check your intent key value is correct.".toString());
    }
}
