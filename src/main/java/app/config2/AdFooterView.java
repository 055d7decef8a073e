package app.config2;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** app.core.editor.AdFooterView under the name the sticker editor constructs. */
public class AdFooterView extends app.core.editor.AdFooterView {
    public AdFooterView(GPUImageFilter filter) {
        super(filter);
    }
}
