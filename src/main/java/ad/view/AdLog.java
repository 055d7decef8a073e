package ad.view;

import android.util.Log;

/** Log lines of the ad SDK under the tag "tnkad". */
public final class AdLog {
	private static final String TAG = "tnkad";

	private AdLog() {}

	public static void error(String msg) { Log.e(TAG, String.valueOf(msg)); }
	public static void log(String msg) { Log.i(TAG, String.valueOf(msg)); }
	public static void info(String msg) { Log.i(TAG, String.valueOf(msg)); }
	public static void debug(String msg) { Log.d(TAG, String.valueOf(msg)); }
}
