// Stand-in for EZFilter (cn.ezandroid:EZFilter): core.output.BitmapOutput's callback for a rendered bitmap.
package cn.ezandroid.ezfilter.core.output;

import android.graphics.Bitmap;

public class BitmapOutput {
    public interface BitmapOutputCallback {
        void bitmapOutput(Bitmap bitmap);
    }
}
