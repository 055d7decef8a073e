// Stand-in for EZFilter (cn.ezandroid:EZFilter): core.RenderPipeline, an input bitmap and its filters; each render
// runs them in order and hands the result to the waiting output callbacks once.
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.core.output.BitmapOutput;

import java.util.ArrayList;
import java.util.List;

public class RenderPipeline {
    private Bitmap input;
    private final List<FilterRender> filters = new ArrayList<>();
    private final List<BitmapOutput.BitmapOutputCallback> outputs = new ArrayList<>();

    public void setInput(Bitmap input) {
        this.input = input;
    }

    public void addFilterRender(FilterRender filter) {
        filters.add(filter);
    }

    /** The next render's result goes to callback. */
    public void output(BitmapOutput.BitmapOutputCallback callback) {
        outputs.add(callback);
    }

    public Bitmap render() {
        Bitmap result = input;
        if (result != null) {
            for (FilterRender filter : filters) {
                result = filter.render(result);
            }
        }
        List<BitmapOutput.BitmapOutputCallback> waiting = new ArrayList<>(outputs);
        outputs.clear();
        for (BitmapOutput.BitmapOutputCallback callback : waiting) {
            callback.bitmapOutput(result);
        }
        return result;
    }

    /** Drops the input, the filters and any waiting outputs. */
    public void clean() {
        input = null;
        filters.clear();
        outputs.clear();
    }
}
