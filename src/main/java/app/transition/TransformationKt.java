package app.transition;

import com.skydoves.transformationlayout.TransformationParams;

import e.k.b.d.o0.o.i_2;

import j.z.c.r_2;

public final class TransformationKt {
    /**
     * Returns a new transform on every call, copying each setting from params. It targets only the
     * window content view, so the whole screen animates.
     */
    public static final i_2 getMaterialContainerTransform(TransformationParams transformationParams) {
        r_2.e(transformationParams, "$this$getMaterialContainerTransform");
        i_2 transform = new i_2();
        transform.addTarget(android.R.id.content);
        transform.setDuration(transformationParams.getDuration());
        transform.setPathMotion(transformationParams.getPathMotion().getPathMotion());
        transform.r(transformationParams.getZOrder());
        transform.p(transformationParams.getContainerColor());
        transform.C(transformationParams.getScrimColor());
        transform.I(transformationParams.getDirection().getValue());
        transform.y(transformationParams.getFadeMode().getValue());
        transform.z(transformationParams.getFitMode().getValue());
        return transform;
    }
}
