package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageUtilsTest {
    @Test
    public void rotateBitmap_quarterTurnSwapsSides() {
        Bitmap src = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap out = ImageUtils.rotateBitmap(src, 90f);
        assertEquals(100, out.getWidth());
        assertEquals(200, out.getHeight());
    }

    @Test
    public void flips_keepSizeAndPassNullThrough() {
        Bitmap src = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        Bitmap h = ImageUtils.flipHorizontal(src);
        Bitmap v = ImageUtils.flipVertical(src);
        assertEquals(30, h.getWidth());
        assertEquals(20, h.getHeight());
        assertEquals(30, v.getWidth());
        assertEquals(20, v.getHeight());
        assertNull(ImageUtils.flipHorizontal(null));
        assertNull(ImageUtils.rotateBitmap(null, 90f));
    }
}
