// Stand-in for EZFilter (cn.ezandroid:EZFilter, not on Maven Central): builds a render pipeline that runs a bitmap
// through filters and shows the result in a fit view. Filters work on the CPU here (see core.FilterRender).
package cn.ezandroid.ezfilter;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.FilterRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.IFitView;

import java.util.ArrayList;
import java.util.List;

public class EZFilter {

    public static Builder input(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public static class Builder {
        private final Bitmap bitmap;
        private final List<FilterRender> filters = new ArrayList<>();

        Builder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Builder addFilter(FilterRender filter) {
            if (filter != null) {
                filters.add(filter);
            }
            return this;
        }

        /** Makes the pipeline, shows it in view and renders it once. */
        public RenderPipeline into(IFitView view) {
            RenderPipeline pipeline = new RenderPipeline();
            pipeline.setInput(bitmap);
            for (FilterRender filter : filters) {
                pipeline.addFilterRender(filter);
            }
            view.initRenderPipeline(pipeline);
            view.requestRender();
            return pipeline;
        }
    }
}
