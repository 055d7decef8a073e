package ad.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tnkfactory.framework.vo.ValueObject;

import java.util.HashSet;
import java.util.Set;

/**
 * The SDK's stored state (preferences file "tnkad"): clicks, install records, referrer, request
 * times, cache purge times and user targeting values.
 */
public final class AdPrefs {
	private AdPrefs() {}

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("tnkad", Context.MODE_PRIVATE);
	}

	static String str(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	static void put(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	static void putLong(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}

	// install referrer
	public static boolean isInstallReferrerHandled(Context c) { return prefs(c).getBoolean("ref_done", false); }
	public static void markInstallReferrerHandled(Context c) { prefs(c).edit().putBoolean("ref_done", true).apply(); }
	public static void saveRefId(Context c, int ref) { prefs(c).edit().putInt("tnk_ref", ref).apply(); }
	public static int getRef(Context c) { return prefs(c).getInt("tnk_ref", 0); }
	public static void saveSid(Context c, String sid) { put(c, "tnk_sid", sid); }
	public static String getSid(Context c) { return str(c, "tnk_sid"); }
	public static void setHaveRef(Context c, boolean have) { prefs(c).edit().putBoolean("have_ref", have).apply(); }
	public static boolean hasRef(Context c) { return prefs(c).getBoolean("have_ref", false); }
	public static boolean isPaid(Context c) { return prefs(c).getBoolean("paid", false); }
	/** Ends a pay-for-action wait: the pay-app flag is dropped. */
	public static void clear(Context c) { prefs(c).edit().remove("have_ref").apply(); }

	// pay-for-action guards
	public static boolean checkRule(Context c, long id, int rule) { return prefs(c).getBoolean("rule_" + id + "_" + rule, false); }
	public static void setRule(Context c, long id, int rule) { prefs(c).edit().putBoolean("rule_" + id + "_" + rule, true).apply(); }
	public static long getTimestamp(Context c, String action) { return prefs(c).getLong("ts_" + action, 0); }
	public static void setTimestamp(Context c, String action) { putLong(c, "ts_" + action, System.currentTimeMillis()); }

	// clicks: "clk_<id>" holds the package (or ""), "pkg_<package>" the ad id
	public static void markAction(Context c, long appId, boolean firstStyle, String result, String pkg) {
		SharedPreferences.Editor e = prefs(c).edit().putString("clk_" + appId, pkg != null ? pkg : "");
		if (pkg != null) {
			e.putLong("pkg_" + pkg, appId);
		}
		e.apply();
	}
	public static void saveItemClick(Context c, long id) {
		if (getClickRecord(c, id) == null) put(c, "clk_" + id, "");
	}
	public static String getClickRecord(Context c, long id) { return str(c, "clk_" + id); }
	public static String getValue(Context c, long id) { return getClickRecord(c, id); }
	/** The ad id whose click led to installing this package, or 0. */
	public static long getInstallTime(Context c, String pkg) { return prefs(c).getLong("pkg_" + pkg, 0); }

	// install records: prefix + id holds the state, prefix + id + "_pkg" the package
	public static void saveInstallStatus(Context c, String id, int state, String prefix, String pkg) {
		SharedPreferences.Editor e = prefs(c).edit().putString(prefix + id, String.valueOf(state));
		if (pkg != null) {
			e.putString(prefix + id + "_pkg", pkg);
		}
		e.apply();
	}
	public static void putValue(Context c, String id, int state, String prefix, String pkg) { saveInstallStatus(c, id, state, prefix, pkg); }
	public static String getInstallRecord(Context c, long id) { return str(c, "__tnk_install_" + id); }
	public static String getSavedState(Context c, long id) { return getInstallRecord(c, id); }
	public static String getString(Context c, long id) { return str(c, "__tnk_install_" + id + "_pkg"); }
	public static String getTicket(Context c, long id) { return str(c, "tkt_" + id); }
	/** An app-run ad is limited once its open was confirmed (state 3). */
	public static boolean isLaunchLimited(Context c, String id, int launchType) {
		return launchType != 0 && "3".equals(str(c, "__tnk_install_" + id));
	}

	// offer-wall refresh
	public static boolean needsRefresh(Context c) { return prefs(c).getBoolean("refresh", false); }
	public static long getLastRequestTime(Context c) { return prefs(c).getLong("last_req", 0); }
	public static void markRequested(Context c) {
		prefs(c).edit().putLong("last_req", System.currentTimeMillis()).putBoolean("refresh", false).apply();
	}
	/** The detail view closed: the list is reloaded the next time it shows. */
	public static void clearPending(Context c) { prefs(c).edit().putBoolean("refresh", true).apply(); }
	/** "Show all": hidden ads are shown again and the list reloads. */
	public static void setConfirmed(Context c) {
		prefs(c).edit().remove("excluded").putBoolean("refresh", true).apply();
	}
	public static Set<Long> getExcludedIds(Context c) {
		Set<Long> ids = new HashSet<Long>();
		for (String s : prefs(c).getStringSet("excluded", new HashSet<String>())) {
			ids.add(Long.valueOf(s));
		}
		return ids;
	}

	// advertising id
	public static void saveAdvertisingId(Context c, String id) { put(c, "adid", id); }
	public static String loadAdvertisingId(Context c) { return str(c, "adid"); }

	// cache purges
	public static long getCachePurgeTime(Context c) { return prefs(c).getLong("img_purge", 0); }
	public static void saveCachePurgeTime(Context c) { putLong(c, "img_purge", System.currentTimeMillis()); }
	public static long getLastPurgeTime(Context c) { return prefs(c).getLong("icon_purge", 0); }
	public static void setLastPurgeTime(Context c) { putLong(c, "icon_purge", System.currentTimeMillis()); }

	// request parameters
	public static void addLocation(Context c, ValueObject vo) {
		vo.set("loc_yn", "N");
	}
	public static void addNetworkInfo(Context c, ValueObject vo) {
		ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm != null ? cm.getActiveNetworkInfo() : null;
		vo.set("net_type", ni == null ? "N" : ni.getType() == ConnectivityManager.TYPE_WIFI ? "W" : "M");
	}
	public static String getUserSex(Context c) { return str(c, "user_sex"); }
	public static int getUserBirth(Context c) { return prefs(c).getInt("user_brth", 0); }
	public static String getUserCategory(Context c) { return str(c, "user_cat"); }
	public static String getUserCategoryExt(Context c) { return str(c, "user_cat_ext"); }
	public static void saveId(Context c, int code) { prefs(c).edit().putInt("user_code", code).apply(); }
	public static void saveGender(Context c, String sex) { put(c, "user_sex", sex); }

	// ad logic
	public static void saveLogicName(Context c, String name, long nsec) { putLong(c, "logic_" + name, nsec); }
	public static void addLogicName(Context c, String name) {
		Set<String> names = new HashSet<String>(prefs(c).getStringSet("logic_names", new HashSet<String>()));
		names.add(name);
		prefs(c).edit().putStringSet("logic_names", names).apply();
	}

	// media card
	public static void setSelectedItemId(Context c, long id) { putLong(c, "sel_item", id); }
	public static long getSelectedItemId(Context c) { return prefs(c).getLong("sel_item", 0); }
	public static void saveInfo(Context c, Object info) { put(c, "media_info", String.valueOf(info)); }
}
