// Stand-in for com.tnkfactory.ad.AdMediaActivity of the TnkAd SDK (not on Maven Central): the
// activity that plays an ad's video card. It shows the ad passed as extra "extra_aditem" on a
// CardView2 (video, then promo panel) and reports back through the StatusCallback set with d().
// The one-letter accessors are the SDK's own obfuscated names, as its callers use them.
package com.tnkfactory.ad;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ad.view.AdApiClient;
import ad.view.AdItem;
import ad.view.AdListener;
import ad.view.AdManager;
import ad.view.BaseCardView;
import ad.view.BitmapLoadThread;
import ad.view.CardView2;
import ad.view.MediaActivityCallback;
import ad.view.MediaHandler;
import ad.view.StatusCallback;

public class AdMediaActivity extends Activity {
    private static StatusCallback nextStatusCallback = null;

    private StatusCallback statusCallback = null;
    private AdItem item = null;
    private FrameLayout root = null;
    private BaseCardView mediaView = null;
    private Handler handler = null;
    private AdListener listener = null;
    private boolean loaded = false;

    /** Sets the callback of the next activity started. */
    public static void d(StatusCallback callback) {
        nextStatusCallback = callback;
    }

    public static StatusCallback k(AdMediaActivity a) { return a.statusCallback; }
    public static AdItem g(AdMediaActivity a) { return a.item; }
    public static ViewGroup s(AdMediaActivity a) { return a.root; }
    /** The card reported its content loaded. */
    public static void o(AdMediaActivity a) { a.loaded = true; }
    /** True while a reward dialog is pending; this stand-in shows none. */
    public static boolean p(AdMediaActivity a) { return false; }
    public static Object q(AdMediaActivity a) { return a.item; }
    public static Object r(AdMediaActivity a) { return null; }

    public static AdApiClient getApiClient(AdMediaActivity a) { return AdManager.getInstance(a).getApiClient(); }
    public static Handler getHandler(AdMediaActivity a) { return a.handler; }
    public static AdListener getListener(AdMediaActivity a) { return a.listener; }
    public static BaseCardView getMediaView(AdMediaActivity a) { return a.mediaView; }

    /** Loads the card picture in the background. */
    public static void handleMediaMessage(AdMediaActivity a) {
        if (a.item != null) {
            new BitmapLoadThread(a, a.item).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusCallback = nextStatusCallback;
        nextStatusCallback = null;
        item = getIntent().getParcelableExtra("extra_aditem");
        if (item == null) {
            finish();
            return;
        }
        root = new FrameLayout(this);
        setContentView(root);
        handler = new MediaHandler(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mediaView = new CardView2(this, item, dm.widthPixels, dm.heightPixels, new MediaActivityCallback(this));
        root.addView(mediaView);
        handler.sendEmptyMessage(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (mediaView != null && mediaView.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
