// Stand-in for EZFilter (cn.ezandroid:EZFilter): core.FilterRender, one step of a render pipeline. The base step
// passes the picture through unchanged; effects override render.
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

public class FilterRender {

    /** Returns the filtered picture; input must not be changed. */
    public Bitmap render(Bitmap input) {
        return input;
    }
}
