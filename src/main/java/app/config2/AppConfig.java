/*
 * Keeps process-wide settings and state as public static fields that any class reads and writes
 * directly: the loaded sticker and category lists, ad flags and unit IDs, folder paths under the
 * public DCIM directory, and selection and purchase state. The fields have no accessors or
 * locking, so every caller in the process shares one copy. isNetworkAvailable is the only method,
 * and it reports whether a Wi-Fi or mobile network is connected.
 */
package app.config2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.ralretia.heartandcrown.network2.Category;
import com.ralretia.heartandcrown.network2.Sticker;

import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    /**
     * These lists have no initializer, so both stay null until some caller assigns them.
     */
    public static List<Sticker> stickers;
    public static ArrayList<Category> categories;


    /**
     * These flags are boxed Boolean values, so if one is set to null, testing it in an if throws
     * NullPointerException on unboxing.
     */
    public static Boolean interstitialAdEnabled = true;
    public static Boolean nativeAdEnabled = true;
    public static Boolean bannerAdEnabled = true;
    public static Boolean rewardAdEnabled = true;


    public static String interstitialAdId = "ADMOB_1ID_Interstitial";
    public static String nativeAdId = "ADMOB_1ID_Native";
    public static String bannerAdId = "ADMOB_1ID_Banner";

    //Folders
    public static final String appFolderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/HeartAndCrown/";
    /**
     * Both names alias appFolderPath, and like the other folder paths they are built once, when
     * the class loads.
     */
    public static final String PATH_LIB = appFolderPath, path = appFolderPath;
    /**
     * A dot-prefixed subfolder inside appFolderPath.
     */
    public static final String tempFolderPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM) + "/HeartAndCrown/.temp/";

    //Values
    public static Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;
    public static int defaultSpanCount = 4;
    /**
     * Starts at -1, below any zero-based index.
     */
    public static int selectedPosition = -1;

    public static String currentPath = "";
    // The editor's selected item, as MainFragment names it.
    public static String selectedItemKey = "";
    /**
     * Starts at -1 like selectedPosition, while selectedItemKey starts empty.
     */
    public static int selectedItemIndex = -1;
    // One-shot: the home screen swings the camera button the first time it is shown again.
    public static boolean animateCameraOnShow = true;
    public static boolean isPremium = false;
    public static boolean isFirstLaunch = true;
    public static boolean isRated = true;
    public static boolean isFeatureLocked = false;
    public static boolean isAdShown = false;
    public static boolean isSyncing = false;
    public static boolean isOfflineMode = false;

    public static String premium6MonthId = "premium6month";
    public static String premium1YearId = "premium1year";
    public static String premiumForeverId = "premiumforever";
    public static String gachaId = "idgach";
    public static String currentProductId = "";
    public static boolean isPurchasing = false;

    public static boolean isRewardGranted = false;

    /**
     * Returns true when at least one network whose type name is WIFI or MOBILE, compared ignoring
     * case, is connected; other types are ignored. Any exception, such as a SecurityException when
     * the app lacks the network-state permission, is printed and yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            boolean wifiConnected = false, mobileConnected = false;
            for (NetworkInfo ni : netInfo) {
                if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                    if (ni.isConnected()) wifiConnected = true;
                }
                if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                    if (ni.isConnected()) mobileConnected = true;
                }
            }
            // Example: WIFI present but disconnected and MOBILE connected gives false || true,
            // which is true.
            return wifiConnected || mobileConnected;
        } catch (Exception e) {
            System.err.println(e.toString());
            return false;
        }
    }
}
