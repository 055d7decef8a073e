/*
 * Static bitmap helpers that mirror a bitmap left-right or top-bottom, rotate it by an angle in
 * degrees, and list an assets folder as path strings. Each bitmap helper builds a Matrix around
 * the image centre, passes it to Bitmap.createBitmap with filtering on, and returns null for a
 * null input.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUtils {
    /**
     * 水平翻转
     */
    public static Bitmap flipHorizontal(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final float x = bitmap.getWidth() / 2f;
        final float y = bitmap.getHeight() / 2f;
        Matrix matrix = new Matrix();
        // A scale of -1 on x around the centre mirrors the columns: for a 200x100 bitmap the pivot
        // is (100, 50), so x=0 maps to 200 - 0 = 200.
        matrix.postScale(-1.0f, 1.0f, x, y);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


    /**
     * 垂直翻转
     */
    public static Bitmap flipVertical(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        final float x = bitmap.getWidth() / 2f;
        final float y = bitmap.getHeight() / 2f;
        Matrix matrix = new Matrix();
        // This is the same as flipHorizontal but with -1 on y, so rows are mirrored about the
        // horizontal centre line.
        matrix.postScale(1.0f, -1.0f, x, y);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * 获取资产目录文件列表
     */
    public static List<String> listAssets(@NonNull Context context, String path) {
        List<String> list = new ArrayList<>();
        // Returns null, not an empty list, when there is no AssetManager or listing fails, so
        // callers must check for null.
        if (context.getAssets() == null) {
            return null;
        }
        try {
            // list(path) runs twice: once for this null check and once more for the result.
            if (context.getAssets().list(path) == null) {
                return null;
            }
            String[] elements = context.getAssets().list(path);
            if (elements != null) {
                for (String element : elements) {
                    // Each entry is prefixed with path and a slash, so path "frames" with entry
                    // "a.png" gives "frames/a.png".
                    list.add(path + "/" + element);
                }
            }else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return list;
    }

    /**
     * 旋转图片
     *
     * @param bitmap 旧图
     * @param angle  角度 degrees
     * @return 新图
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float angle) {

        Matrix matrix = new Matrix();
        if (bitmap == null) {
            return null;
        }
        // The rotation pivots on the centre, and createBitmap sizes the result to the rotated
        // bounds, so 90 degrees on a 200x100 bitmap gives 100x200.
        matrix.setRotate(angle, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);

        try {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }


}
