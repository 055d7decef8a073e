package app.core.editor;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

/**
 * Drives one overlay blend filter from the opacity seek bar (0-100): a mix blend gets that share of
 * the overlay; other blend modes have no strength to set.
 */
public class AdFooterView {
    private final GPUImageFilter filter;

    public AdFooterView(GPUImageFilter filter) {
        this.filter = filter;
    }

    public void setProgress(int progress) {
        if (filter instanceof GPUImageMixBlendFilter) {
            ((GPUImageMixBlendFilter) filter).setMix(progress / 100f);
        }
    }
}
