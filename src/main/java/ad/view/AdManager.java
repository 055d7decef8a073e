package ad.view;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;

/**
 * The SDK's shared state: request parameters, the server client and display settings. The server
 * address is a setting: the "server_url" value in the "tnkad_settings" preferences, else the
 * manifest meta-data "ad.view.SERVER_URL". The app key comes from meta-data "ad.view.APP_KEY".
 */
public class AdManager {
	private static AdManager instance = null;

	/** Salt appended before hashing a signed ad-page address. */
	public static String hashSalt = "";

	public static class Config {
		public float scale = 1f;
		public float density = 1f;
		public boolean large = false;
		public boolean tablet = false;
		public AdRequestParams info = null;
	}

	public static class Options {
		public boolean altDirectText = false;
	}

	public static class Settings {
		public final Options options = new Options();
	}

	public final AdRequestParams params = new AdRequestParams();
	public final Config config = new Config();
	public final Settings settings = new Settings();
	public final AdApiClient client;
	public final DataSource dataSource;
	public boolean billing = false;
	public String manifestServerUrl = null;

	public AdManager(Context context) {
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		DisplayMetrics dm = app.getResources().getDisplayMetrics();
		params.appPackage = app.getPackageName();
		params.osVersion = Build.VERSION.RELEASE;
		params.osName = "Android";
		params.deviceModel = Build.MODEL;
		params.country = Locale.getDefault().getCountry();
		params.language = Locale.getDefault().getLanguage();
		params.timeZone = TimeZone.getDefault().getRawOffset() / 60000;
		params.sdkVersion = "6.34";
		params.density = dm.density;
		params.scale = dm.density;
		params.tablet = AdUtils.isTablet(app);
		String url = null;
		try {
			PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
			params.appVersion = pi.versionName;
			ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				url = ai.metaData.getString("ad.view.SERVER_URL");
				params.appKey = ai.metaData.getString("ad.view.APP_KEY");
			}
		} catch (PackageManager.NameNotFoundException e) {
			AdLog.error("package info: " + e.getMessage());
		}
		manifestServerUrl = url;

		config.scale = dm.density;
		config.density = dm.density;
		config.tablet = params.tablet;
		config.large = params.tablet;
		config.info = params;

		client = new AdApiClient(params, new FlagStore(), false);
		dataSource = new DataSource(client);
	}

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager(context);
		}
		// The server address is read on each use, so a changed setting applies at once.
		String url = context.getSharedPreferences("tnkad_settings", Context.MODE_PRIVATE)
				.getString("server_url", instance.manifestServerUrl);
		AdUrls.base = url != null ? url : "";
		return instance;
	}

	public static AdManager get(Context context) {
		return getInstance(context);
	}

	/** True once the SDK has been set up in this process. */
	public static boolean isEnabled() {
		return instance != null;
	}

	public AdApiClient getApiClient() { return client; }
	public AdApiClient getClient() { return client; }
	public AdApiClient getApi() { return client; }
	public Config getConfig() { return config; }
	public AdRequestParams getParams() { return params; }
	public AdRequestParams getDeviceInfo() { return params; }
	public AdRequestParams getRequestParams() { return params; }
	public Settings getSettings() { return settings; }
	public DataSource getDataSource() { return dataSource; }
	public boolean isBilling() { return billing; }
}
