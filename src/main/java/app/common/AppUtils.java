/*
 * Static helpers used across screens: permission checks, touch feedback, unit and date formatting,
 * network detection, opening external apps with browser fallbacks, and two-pass bitmap decoding.
 * setScaleOnTouch builds a TouchListener that setTouchListener drives from raw MotionEvents. Each
 * permission helper goes through hasPermission. openFacebook, openInstagram and openPlayStore
 * first try an app-specific intent and then fall back to a plain ACTION_VIEW. The only state is
 * the three public link fields.
 */
package app.common;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import app.touch.ButtonTouchHandler;
import app.touch.TouchListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

public class AppUtils {
    /**
     * getFacebookUrl embeds this link in the newer app-link form and returns it as is when the app
     * is missing.
     */
    public static String facebookUrl = "https://www.facebook.com/examplepage/";
    public static String facebookPageName = "examplepage";
    /**
     * openInstagram opens this link, first restricted to the Instagram package and then without
     * that restriction.
     */
    public static String instagramUrl = "https://www.instagram.com/examplepage/";

    public static DisplayMetrics getSystemDisplayMetrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Both read and write storage must be granted. Below API 23, hasPermission reports true for
     * each.
     */
    public static boolean hasStoragePermissions(Activity activity) {
        return hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                && hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean hasCameraPermissions(Activity activity) {
        return hasPermission(activity, Manifest.permission.CAMERA)
                && hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The view shrinks to 90% while pressed and returns to full size on release or leave. handler
     * runs only on a release inside the press-time bounds, because setTouchListener reports a
     * release outside them as a leave. setScaleX/Y do not change getLeft/getTop, so the shrink
     * does not move those bounds.
     */
    public static void setScaleOnTouch(final View target, final ButtonTouchHandler handler) {
        setTouchListener(target, new TouchListener() {
            public final void scaleTo(float value) {
                target.setScaleX(value);
                target.setScaleY(value);
            }

            @Override
            public void onPress(View v, MotionEvent event) {
                scaleTo(0.9f);
            }

            @Override
            public void onRelease(View v, MotionEvent event) {
                scaleTo(1.0f);
                if (handler != null) {
                    handler.onClick(v, event);
                }
            }

            @Override
            public void onMove(View v, MotionEvent event) {
            }

            @Override
            public void onLeave(View v, MotionEvent event) {
                scaleTo(1.0f);
            }
        });
    }


    /**
     * Formats epoch milliseconds as a two-digit day, a two-digit month and a four-digit year
     * joined by hyphens. The date uses the device's default time zone.
     */
    public static String formatDate(long time) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(time);
        return DateFormat.format("dd-MM-yyyy", calendar).toString();
    }

    public static float dpToPx(float dp, Context ctx) {
        // The scale factor is densityDpi divided by the 160 dpi baseline. For example, a 480 dpi
        // screen gives 3.0, so 16 dp becomes 48 px.
        float scale = ctx.getResources().getDisplayMetrics().densityDpi / 160.0f;
        return dp * scale;
    }

    /**
     * The link form depends on the installed app's version code. At or above the threshold,
     * facebookUrl is wrapped in the modal app link; below it, the page-name link is used. If the
     * package is missing, NameNotFoundException leads to the plain web link.
     */
    public static String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + facebookUrl;
            } else { //older versions of fb app
                return "fb://page/" + facebookPageName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl; //normal web url
        }
    }

    public static int getSdkVersion() {
        return android.os.Build.VERSION.SDK_INT;
    }

    /**
     * Uses whichever removal method exists on the running API level; below API 16 only
     * removeGlobalOnLayoutListener is available.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void removeLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener listener) {
        int sdk = getSdkVersion();
        ViewTreeObserver observer = target.getViewTreeObserver();
        if (sdk < Build.VERSION_CODES.JELLY_BEAN) observer.removeGlobalOnLayoutListener(listener);
        else observer.removeOnGlobalLayoutListener(listener);
    }

    /**
     * Returns true only when a network of type WIFI or MOBILE reports connected; other types do
     * not count. A missing ConnectivityManager, or any exception (which is printed to stderr),
     * yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean status = false;
        try {
            boolean haveConnectedWifi = false;
            boolean haveConnectedMobile = false;
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo[] netInfo = cm.getAllNetworkInfo();
                for (NetworkInfo ni : netInfo) {
                    if (ni.getTypeName().equalsIgnoreCase("WIFI"))
                        if (ni.isConnected())
                            haveConnectedWifi = true;
                    if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
                        if (ni.isConnected())
                            haveConnectedMobile = true;
                }
                status = haveConnectedWifi || haveConnectedMobile;
            }
        } catch (Exception ex) {
            System.err.println(ex.toString());
        }
        return status;
    }

    /**
     * ACTION_DOWN records the view's layout rectangle in parent coordinates and fires onPress.
     * ACTION_CANCEL fires onLeave. Every other action is first checked against the recorded
     * rectangle. Returning true keeps this listener receiving the gesture. A null listener returns
     * false and leaves the event to the view itself.
     */
    public static void setTouchListener(View target, final TouchListener listener) {
        target.setOnTouchListener(new View.OnTouchListener() {
            public Rect bounds;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener == null) {
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        bounds = new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                        listener.onPress(v, event);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        listener.onLeave(v, event);
                        break;
                    default:
                        // finger moved outside the view's original bounds
                        if (bounds != null && !bounds.contains(v.getLeft() + (int) event.getX(), v.getTop() + (int) event.getY())) {
                            listener.onLeave(v, event);
                            return false;
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            listener.onRelease(v, event);
                        } else {
                            listener.onMove(v, event);
                        }
                        break;
                }
                return true;
            }

        });
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean hasPermission(Activity activity, String permission) {
        int sdk = getSdkVersion();
        if (sdk < Build.VERSION_CODES.M) return true;
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void createDirectory(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * If no activity handles the link from getFacebookUrl, a second ACTION_VIEW with the same link
     * is tried. A second failure is only printed.
     */
    public static void openFacebook(Context context) {
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        String facebookUrl = getFacebookUrl(context);
        facebookIntent.setData(Uri.parse(facebookUrl));
        try {
            context.startActivity(facebookIntent);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Restricting the intent to the app package makes it throw ActivityNotFoundException when the
     * app is absent. The fallback drops the package so any browser can open the link.
     */
    public static void openInstagram(Context context) {
        Uri uri = Uri.parse(instagramUrl);
        Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);
        likeIng.setPackage("com.instagram.android");
        try {
            context.startActivity(likeIng);
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }

    public static void openUrl(Context context, String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the store app. If no store app
     * handles the market link, openUrl opens the store web page instead.
     */
    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            intent.setData(Uri.parse("market://details?id=" + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /**
     * Null, empty and whitespace-only strings are blank. The loop advances by charCount, so a
     * surrogate pair is tested as one code point. A run of spaces and tabs is blank, while a space
     * followed by a letter returns false at the second position.
     */
    public static boolean isBlank(String s) {
        if (s == null || s.length() == 0) return true;
        for (int i = 0, length = s.length(); i < length; ) {
            if (!Character.isWhitespace(s.codePointAt(i))) {
                return false;
            }
            i += Character.charCount(s.codePointAt(i));
        }
        return true;
    }

    /**
     * The first pass reads only the header (inJustDecodeBounds) and leaves outWidth/outHeight at
     * -1 when the asset is not a decodable image; in that case null is returned. Otherwise the
     * asset is reopened and decoded at half size per side, so a 2000 by 1000 image yields 1000 by
     * 500. A missing asset throws IOException from open.
     */
    public static Bitmap loadAssetBitmap(Context context, String file) throws IOException {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 2;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        InputStream boundsStream = context.getAssets().open(file);
        try {
            BitmapFactory.decodeStream(boundsStream, null, options);
        } finally {
            boundsStream.close();
        }

        if (options.outWidth != -1 && options.outHeight != -1) {
            // Fresh Options are needed because the first set still has inJustDecodeBounds true and
            // would return no pixels.
            options = new BitmapFactory.Options();

            options.inSampleSize = 2;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            InputStream decodeStream = context.getAssets().open(file);
            try {
                bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            } finally {
                decodeStream.close();
            }
        }
        return bitmap;
    }

    /**
     * Follows the same two-pass, half-size decode as loadAssetBitmap, but reads a content Uri
     * through the ContentResolver and requests dithering. The Uri is opened twice because the
     * bounds pass consumes the first stream.
     */
    public static Bitmap decodeSampledBitmap(Uri uri, Context context) throws IOException {

        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 2;
        options.inScaled = false;
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(inputStream, null, options);

        if (inputStream != null) {
            inputStream.close();
        }

        // An undecodable header returns null before the second open.
        if (options.outWidth == -1 || options.outHeight == -1)
            return null;

        // Decode bitmap with inSampleSize set
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 2;
        o.inDither = true;
        o.inPreferredConfig = Bitmap.Config.ARGB_8888;

        inputStream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o);
        if (inputStream != null) {
            inputStream.close();
        }
        return bitmap;
    }
}
