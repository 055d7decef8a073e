// Stand-in for EZFilter (cn.ezandroid:EZFilter): core.environment.IFitView, a view that shows a render pipeline.
package cn.ezandroid.ezfilter.core.environment;

import cn.ezandroid.ezfilter.core.RenderPipeline;

public interface IFitView {
    void initRenderPipeline(RenderPipeline pipeline);

    void requestRender();
}
