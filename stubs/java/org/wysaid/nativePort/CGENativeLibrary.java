// Stand-in for Android-GPUImage-Plus (org.wysaid:gpuimage-plus, not on Maven Central; the real one
// is native). Applies the common CGE rule steps in Java: "@adjust brightness|contrast|saturation|
// exposure <v>" and "@curve RGB|R|G|B(x,y)(x,y)..." (points 0..255), then mixes the result with
// the source by intensity. Unknown steps are skipped.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CGENativeLibrary {
    private static final Pattern CURVE = Pattern.compile("(RGB|R|G|B)\\s*((?:\\(\\s*\\d+\\s*,\\s*\\d+\\s*\\)\\s*)+)");
    private static final Pattern POINT = Pattern.compile("\\(\\s*(\\d+)\\s*,\\s*(\\d+)\\s*\\)");

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        if (bmp == null) return null;
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] src = new int[w * h];
        bmp.getPixels(src, 0, w, 0, 0, w, h);
        // Steps run in rule order on a copy; the copy is then mixed with the source.
        int[] px = src.clone();
        if (config != null) {
            for (String step : config.split("@")) {
                String s = step.trim();
                if (s.startsWith("curve")) applyCurves(px, s.substring(5));
                else if (s.startsWith("adjust")) applyAdjust(px, s.substring(6).trim().split("\\s+"));
            }
        }
        float k = Math.max(0f, Math.min(1f, intensity));
        for (int i = 0; i < px.length; i++) {
            int a = src[i], b = px[i];
            px[i] = (a & 0xFF000000)
                    | mix(a >> 16, b >> 16, k) << 16 | mix(a >> 8, b >> 8, k) << 8 | mix(a, b, k);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int mix(int a, int b, float k) {
        return Math.round((a & 0xFF) * (1 - k) + (b & 0xFF) * k);
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : Math.round(v);
    }

    private static void applyCurves(int[] px, String rule) {
        int[][] lut = new int[3][256];
        for (int c = 0; c < 3; c++) for (int i = 0; i < 256; i++) lut[c][i] = i;
        Matcher m = CURVE.matcher(rule);
        while (m.find()) {
            int[] curve = curve(m.group(2));
            String ch = m.group(1);
            for (int c = 0; c < 3; c++) {
                if (ch.equals("RGB") || ch.equals("RGB".substring(c, c + 1))) {
                    for (int i = 0; i < 256; i++) lut[c][i] = curve[lut[c][i]];
                }
            }
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xFF000000) | lut[0][(p >> 16) & 0xFF] << 16 | lut[1][(p >> 8) & 0xFF] << 8 | lut[2][p & 0xFF];
        }
    }

    /** Piecewise-linear curve through the points, flat before the first and after the last. */
    private static int[] curve(String points) {
        Matcher m = POINT.matcher(points);
        java.util.List<int[]> pts = new java.util.ArrayList<>();
        while (m.find()) pts.add(new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))});
        int[] out = new int[256];
        for (int i = 0; i < 256; i++) {
            int[] lo = pts.get(0), hi = pts.get(pts.size() - 1);
            for (int[] p : pts) {
                if (p[0] <= i) lo = p;
                if (p[0] >= i) { hi = p; break; }
            }
            float t = hi[0] == lo[0] ? 0 : (i - lo[0]) / (float) (hi[0] - lo[0]);
            out[i] = clamp(lo[1] + t * (hi[1] - lo[1]));
        }
        return out;
    }

    private static void applyAdjust(int[] px, String[] args) {
        if (args.length < 2) return;
        float v;
        try {
            v = Float.parseFloat(args[1]);
        } catch (NumberFormatException e) {
            return;
        }
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            float r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
            switch (args[0]) {
                case "brightness": r += v * 255; g += v * 255; b += v * 255; break;
                case "contrast": r = (r - 128) * v + 128; g = (g - 128) * v + 128; b = (b - 128) * v + 128; break;
                case "saturation": {
                    float l = 0.299f * r + 0.587f * g + 0.114f * b;
                    r = l + (r - l) * v; g = l + (g - l) * v; b = l + (b - l) * v;
                    break;
                }
                case "exposure": {
                    float f = (float) Math.pow(2, v);
                    r *= f; g *= f; b *= f;
                    break;
                }
                default: return;
            }
            px[i] = (p & 0xFF000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
        }
    }
}
