// Stand-in for EZFilter (cn.ezandroid:EZFilter): core.environment.SurfaceFitView, shows the pipeline's result,
// fitted to the view, rendering again on each requestRender.
package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import cn.ezandroid.ezfilter.core.RenderPipeline;

public class SurfaceFitView extends AppCompatImageView implements IFitView {
    private RenderPipeline pipeline;

    public SurfaceFitView(Context context) {
        this(context, null);
    }

    public SurfaceFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void initRenderPipeline(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void requestRender() {
        if (pipeline != null) {
            setImageBitmap(pipeline.render());
        }
    }
}
