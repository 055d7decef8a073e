// Stands in for GPUImage's OpenGL ES rendering (jp.co.cyberagent.android:gpuimage), which Robolectric cannot run: computes the app's filters on the bitmap in plain Java.
package com.ralretia.heartandcrown;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

/**
 * Registered for every run in robolectric.properties. The adjust filters (exposure, highlight/shadow, white
 * balance, contrast) and the overlay blend filters of the editor are computed from the filter objects' fields,
 * per pixel, after the library's shaders; any other filter leaves the image as it is.
 */
@Implements(value = GPUImage.class, isInAndroidSdk = false)
public class ShadowGPUImage {
    @RealObject
    private GPUImage gpuImage;

    /** Nothing here needs OpenGL ES, so the library's start check passes. */
    @Implementation
    protected boolean supportsOpenGLES2(Context context) {
        return true;
    }

    /** getBitmapWithFilterApplied() and (Bitmap) come here; the real one waits for a GL thread. */
    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap, boolean recycle) {
        GPUImageFilter filter = ReflectionHelpers.getField(gpuImage, "filter");
        List<GPUImageFilter> steps = filter instanceof GPUImageFilterGroup
                ? ((GPUImageFilterGroup) filter).getFilters() : Collections.singletonList(filter);
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (GPUImageFilter step : steps) {
            int[] second = null;
            if (step instanceof GPUImageTwoInputFilter) {
                // A blend without its second image is skipped; the second image is stretched over the photo.
                Bitmap overlay = ((GPUImageTwoInputFilter) step).getBitmap();
                if (overlay == null) continue;
                second = new int[w * h];
                Bitmap.createScaledBitmap(overlay, w, h, true).getPixels(second, 0, w, 0, 0, w, h);
            }
            float[] c = new float[3], o = new float[4];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                c[0] = Color.red(p) / 255f; c[1] = Color.green(p) / 255f; c[2] = Color.blue(p) / 255f;
                if (second != null) {
                    // A texture's colour is premultiplied by its alpha.
                    o[3] = Color.alpha(second[i]) / 255f;
                    o[0] = Color.red(second[i]) / 255f * o[3]; o[1] = Color.green(second[i]) / 255f * o[3]; o[2] = Color.blue(second[i]) / 255f * o[3];
                }
                apply(step, c, o);
                pixels[i] = Color.argb(Color.alpha(p), channel(c[0]), channel(c[1]), channel(c[2]));
            }
        }
        if (recycle) bitmap.recycle();
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** One filter on one photo colour c (0..1, opaque), with o the second image's premultiplied colour and alpha. */
    private static void apply(GPUImageFilter filter, float[] c, float[] o) {
        float oa = o[3], l = lum(c);
        switch (filter.getClass().getSimpleName()) {
            case "GPUImageExposureFilter":
                for (int k = 0; k < 3; k++) c[k] *= (float) Math.pow(2, get(filter, "exposure"));
                break;
            case "GPUImageContrastFilter":
                for (int k = 0; k < 3; k++) c[k] = (c[k] - 0.5f) * get(filter, "contrast") + 0.5f;
                break;
            case "GPUImageHighlightShadowFilter": {
                float s = get(filter, "shadows"), hl = get(filter, "highlights"), y = 0.3f * (c[0] + c[1] + c[2]);
                float shadow = clamp((float) (Math.pow(y, 1 / (s + 1)) - 0.76 * Math.pow(y, 2 / (s + 1))) - y, 0, 1);
                float light = clamp(1 - (float) (Math.pow(1 - y, 1 / (2 - hl)) - 0.8 * Math.pow(1 - y, 2 / (2 - hl))) - y, -1, 0);
                for (int k = 0; k < 3 && y > 0; k++) c[k] *= (y + shadow + light) / y;
                break;
            }
            case "GPUImageWhiteBalanceFilter": {
                // The shader's YIQ matrices as GLSL reads them (by column), the tint on q, then a warm overlay.
                float t = get(filter, "temperature"), tint = get(filter, "tint") / 100f;
                t = t < 5000 ? 0.0004f * (t - 5000) : 0.00006f * (t - 5000);
                float yy = .299f * c[0] + .596f * c[1] + .212f * c[2], ii = .587f * c[0] - .274f * c[1] - .523f * c[2];
                float q = clamp(.114f * c[0] - .322f * c[1] + .311f * c[2] + tint * 0.05226f, -.5226f, .5226f);
                float[] rgb = {yy + ii + q, .956f * yy - .272f * ii - 1.105f * q, .621f * yy - .647f * ii + 1.702f * q};
                float[] warm = {.93f, .54f, 0f};
                for (int k = 0; k < 3; k++) {
                    float x = rgb[k], warmed = x < 0.5f ? 2 * x * warm[k] : 1 - 2 * (1 - x) * (1 - warm[k]);
                    c[k] = x + (warmed - x) * t;
                }
                break;
            }
            case "GPUImageAlphaBlendFilter":
                for (int k = 0; k < 3; k++) c[k] += (o[k] - c[k]) * oa * get(filter, "mix");
                break;
            case "GPUImageDissolveBlendFilter":
                for (int k = 0; k < 3; k++) c[k] += (o[k] - c[k]) * get(filter, "mix");
                break;
            case "GPUImageMultiplyBlendFilter":
                for (int k = 0; k < 3; k++) c[k] = o[k] * c[k] + c[k] * (1 - oa);
                break;
            case "GPUImageSoftLightBlendFilter":
                for (int k = 0; k < 3; k++) c[k] = c[k] * (oa * c[k] + 2 * o[k] * (1 - c[k])) + c[k] * (1 - oa);
                break;
            case "GPUImageOverlayBlendFilter":
            case "GPUImageHardLightBlendFilter":
                // Overlay picks the branch by the photo, hard light by the overlay.
                boolean byPhoto = filter.getClass().getSimpleName().startsWith("GPUImageOverlay");
                for (int k = 0; k < 3; k++) {
                    boolean dark = byPhoto ? 2 * c[k] < 1 : 2 * o[k] < oa;
                    c[k] = (dark ? 2 * o[k] * c[k] : oa - 2 * (1 - c[k]) * (oa - o[k])) + c[k] * (1 - oa);
                }
                break;
            case "GPUImageLinearBurnBlendFilter":
                for (int k = 0; k < 3; k++) c[k] = clamp(c[k] + o[k] - 1, 0, 1);
                break;
            case "GPUImageAddBlendFilter":
                for (int k = 0; k < 3; k++) c[k] = o[k] + c[k] * oa >= oa ? oa + c[k] * (1 - oa) : o[k] + c[k];
                break;
            case "GPUImageColorBlendFilter":
            case "GPUImageHueBlendFilter": {
                // Colour: the overlay's colour at the photo's luminosity; hue also takes the photo's saturation.
                float[] s = {o[0], o[1], o[2]};
                if (filter.getClass().getSimpleName().startsWith("GPUImageHue")) {
                    float min = Math.min(s[0], Math.min(s[1], s[2])), range = Math.max(s[0], Math.max(s[1], s[2])) - min;
                    float sat = Math.max(c[0], Math.max(c[1], c[2])) - Math.min(c[0], Math.min(c[1], c[2]));
                    for (int k = 0; k < 3; k++) s[k] = range > 0 ? (s[k] - min) * sat / range : 0;
                }
                setLum(s, l);
                for (int k = 0; k < 3; k++) c[k] = c[k] * (1 - oa) + s[k] * oa;
                break;
            }
            default:
                break;
        }
    }

    private static float lum(float[] c) {
        return 0.3f * c[0] + 0.59f * c[1] + 0.11f * c[2];
    }

    /** The shader's setlum: shifts c to luminosity l and pulls it back into 0..1. */
    private static void setLum(float[] c, float l) {
        float d = l - lum(c);
        for (int k = 0; k < 3; k++) c[k] += d;
        float n = Math.min(c[0], Math.min(c[1], c[2])), x = Math.max(c[0], Math.max(c[1], c[2]));
        for (int k = 0; k < 3; k++) {
            if (n < 0) c[k] = l + (c[k] - l) * l / (l - n);
            if (x > 1) c[k] = l + (c[k] - l) * (1 - l) / (x - l);
        }
    }

    private static float get(GPUImageFilter filter, String field) {
        return ReflectionHelpers.<Float>getField(filter, field);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    private static int channel(float v) {
        return Math.round(clamp(v, 0, 1) * 255);
    }
}
