/*
 * Builds a MaterialContainerTransform from TransformationParams. It copies duration, path motion,
 * drawing view, colors, direction, fade mode and fit mode, and targets the window's content view,
 * so the whole screen is animated.
 */
package app.transition;

import com.skydoves.transformationlayout.TransformationParams;

import com.google.android.material.transition.platform.MaterialContainerTransform;

import kotlin.jvm.internal.Intrinsics;

public final class TransformationKt {
    public static final MaterialContainerTransform getMaterialContainerTransform(TransformationParams transformationParams) {
        Intrinsics.checkNotNullParameter(transformationParams, "$this$getMaterialContainerTransform");
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // Targets android.R.id.content, the same view ActivityTransitionKt gives the shared
        // transition name.
        transform.addTarget(android.R.id.content);
        transform.setDuration(transformationParams.getDuration());
        transform.setPathMotion(transformationParams.getPathMotion().getPathMotion());
        // The z-order value from params serves as the id of the view the transform draws on.
        transform.setDrawingViewId(transformationParams.getZOrder());
        transform.setContainerColor(transformationParams.getContainerColor());
        transform.setScrimColor(transformationParams.getScrimColor());
        transform.setTransitionDirection(transformationParams.getDirection().getValue());
        transform.setFadeMode(transformationParams.getFadeMode().getValue());
        transform.setFitMode(transformationParams.getFitMode().getValue());
        return transform;
    }
}
