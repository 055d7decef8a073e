// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper, not on Maven Central): shows
// a bitmap and crops it to the largest centred window of the chosen aspect ratio (the whole picture when the
// ratio is free), off the main thread.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CropImageView extends AppCompatImageView {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Bitmap bitmap;
    private int aspectRatioX;
    private int aspectRatioY;
    private OnCropImageCompleteListener onCropImageCompleteListener;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public void clearAspectRatio() {
        aspectRatioX = 0;
        aspectRatioY = 0;
    }

    public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
        onCropImageCompleteListener = listener;
    }

    /** The crop window in picture pixels. */
    public Rect getCropRect() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            return new Rect(0, 0, width, height);
        }
        // The window stays where this puts it and has no handles; in the library the user can drag
        // and resize the crop window, and the result follows that window.
        int cropWidth = width;
        int cropHeight = (int) ((long) width * aspectRatioY / aspectRatioX);
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = (int) ((long) height * aspectRatioX / aspectRatioY);
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        return new Rect(left, top, left + cropWidth, top + cropHeight);
    }

    public void getCroppedImageAsync() {
        Bitmap source = bitmap;
        Rect rect = getCropRect();
        EXECUTOR.execute(() -> {
            CropResult result;
            try {
                Bitmap cropped = source == null ? null
                        : Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
                result = new CropResult(cropped, rect, null);
            } catch (RuntimeException e) {
                result = new CropResult(null, rect, e);
            }
            CropResult done = result;
            mainHandler.post(() -> {
                if (onCropImageCompleteListener != null) {
                    onCropImageCompleteListener.onCropImageComplete(this, done);
                }
            });
        });
    }

    public interface OnCropImageCompleteListener {
        void onCropImageComplete(CropImageView view, CropResult result);
    }

    public static class CropResult {
        private final Bitmap bitmap;
        private final Rect cropRect;
        private final Exception error;

        CropResult(Bitmap bitmap, Rect cropRect, Exception error) {
            this.bitmap = bitmap;
            this.cropRect = cropRect;
            this.error = error;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public Rect getCropRect() {
            return cropRect;
        }

        public Exception getError() {
            return error;
        }

        public boolean isSuccessful() {
            return error == null;
        }
    }
}
