/*
 * Wraps the default SharedPreferences in a static field that init sets once.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static SharedPreferences prefs;

    public static void init(Context context) {
        if (prefs == null) prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * prefs is used without a null check, so init must run first; getBoolean, by contrast, falls
     * back to def. apply writes asynchronously.
     */
    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        if (prefs == null) return def;
        return prefs.getBoolean(key, def);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }
}
