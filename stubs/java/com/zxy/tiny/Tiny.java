// Stand-in for Tiny (com.zxy.android:tiny 1.1.0, not on Maven Central): decodes a resource or
// takes a bitmap, scales it down to fit the requested size on a worker thread, and reports the
// result on the main thread.
package com.zxy.tiny;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapCompressEngine source(Bitmap bitmap) {
        return new BitmapCompressEngine(bitmap, 0);
    }

    public BitmapCompressEngine source(int resId) {
        return new BitmapCompressEngine(null, resId);
    }

    /** Only file Uris decode here: content Uris need the Application that Tiny.init takes. */
    public BitmapCompressEngine source(Uri uri) {
        BitmapCompressEngine engine = new BitmapCompressEngine(null, 0);
        engine.uri = uri;
        return engine;
    }

    public static class BitmapCompressOptions {
        public Bitmap.Config config = Bitmap.Config.ARGB_8888;
        public int width;
        public int height;
    }

    public static final class BitmapCompressEngine {
        private final Bitmap bitmap;
        private final int resId;
        private Uri uri;
        private BitmapCompressOptions options = new BitmapCompressOptions();

        BitmapCompressEngine(Bitmap bitmap, int resId) {
            this.bitmap = bitmap;
            this.resId = resId;
        }

        public BitmapCompressEngine asBitmap() {
            return this;
        }

        public BitmapCompressEngine withOptions(BitmapCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        public void compress(final BitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            EXECUTOR.execute(() -> {
                Bitmap out = null;
                Throwable error = null;
                try {
                    out = compressSync();
                } catch (Throwable t) {
                    error = t;
                }
                final Bitmap result = out;
                final Throwable failure = error != null ? error : out == null ? new IllegalArgumentException("cannot decode source") : null;
                if (callback != null) main.post(() -> callback.callback(result != null, result, failure));
            });
        }

        private Bitmap compressSync() {
            Bitmap src = bitmap;
            if (uri != null) {
                if (!"file".equals(uri.getScheme())) throw new IllegalStateException("Tiny is not initialised for " + uri);
                src = BitmapFactory.decodeFile(uri.getPath());
            } else if (src == null) {
                // Without Tiny.init(Application), which nothing here calls, the running application is
                // looked up as the real Tiny does.
                Resources res = Resources.getSystem();
                try {
                    res = ((android.app.Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null)).getResources();
                } catch (Exception ignored) {
                }
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inPreferredConfig = options.config;
                src = BitmapFactory.decodeResource(res, resId, o);
            }
            if (src == null) return null;
            int w = src.getWidth(), h = src.getHeight();
            float scale = 1f;
            if (options.width > 0 && options.height > 0) {
                scale = Math.min(1f, Math.min(options.width / (float) w, options.height / (float) h));
            }
            int tw = Math.max(1, Math.round(w * scale)), th = Math.max(1, Math.round(h * scale));
            Bitmap scaled = Bitmap.createScaledBitmap(src, tw, th, true);
            Bitmap.Config config = options.config != null ? options.config : Bitmap.Config.ARGB_8888;
            return scaled.getConfig() == config ? scaled : scaled.copy(config, true);
        }
    }
}
