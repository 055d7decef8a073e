/*
 * Checks ImageUtils rotation and flips on real pixel data; NATIVE graphics mode makes Robolectric
 * keep actual bitmap pixels, so getPixel shows where each pixel moved.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
    @Test
    public void rotateBitmap_quarterTurnSwapsSides() {
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // A quarter turn of 200 by 100 must give 100 by 200.
        Bitmap out = ImageUtils.rotateBitmap(src, 90f);
        assertEquals(100, out.getWidth());
        assertEquals(200, out.getHeight());
    }

    @Test
    public void flips_mirrorThePixelsKeepSizeAndPassNullThrough() {
        Bitmap src = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // Only the top-left pixel is set; the rest stay transparent, so its new place shows the
        // direction of each flip.
        src.setPixel(0, 0, Color.RED);
        Bitmap h = ImageUtils.flipHorizontal(src);
        Bitmap v = ImageUtils.flipVertical(src);
        assertEquals(30, h.getWidth());
        assertEquals(20, h.getHeight());
        assertEquals(30, v.getWidth());
        assertEquals(20, v.getHeight());
        // The corner pixel goes to the other side: right for a horizontal flip, bottom for a vertical one.
        assertEquals(Color.RED, h.getPixel(29, 0));
        assertEquals(Color.TRANSPARENT, h.getPixel(0, 0));
        assertEquals(Color.RED, v.getPixel(0, 19));
        assertEquals(Color.TRANSPARENT, v.getPixel(0, 0));
        // A null bitmap is passed through as null, not an exception.
        assertNull(ImageUtils.flipHorizontal(null));
        assertNull(ImageUtils.rotateBitmap(null, 90f));
    }
}
