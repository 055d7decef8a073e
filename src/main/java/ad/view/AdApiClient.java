/*
 * Client for the ad server's remote calls. Each request method first makes sure the shared
 * AdRequestParams holds an advertising ID. It then calls the inherited invoke with a group and a
 * method name resolved through AdUrls, plus a positional argument array. The ID is fetched once
 * through AdvertisingIds and kept in params and in AdPrefs, so later calls reuse it. Most ad
 * requests send params.buildFullRequest(context) as their first argument, while event reports send
 * only their own values. Login goes to a CallbackApiTask, and the ad and account requests run on
 * their own threads.
 */
package ad.view;

import android.content.Context;

import com.tnkfactory.framework.vo.ValueObject;

public class AdApiClient extends AdApiBase {
	
	public AdApiClient(AdRequestParams params, FlagStore prefs, boolean noAdidPolicy) {
		super(params, prefs, noAdidPolicy);
	}

	/**
	 * Static bridge to the instance method checkInstallRules, so callers holding only the client
	 * reference can test a value.
	 */
	public static boolean isInstallAllowed(AdApiClient dis, Context context, ValueObject value) {
		return dis.checkInstallRules(context, value);
	}

	/**
	 * Unlike most requests here, this one needs a non-empty advertising ID and throws rather than
	 * sending without it.
	 */
	public ValueObject requestIconInfo(Context context, int iconType) {
		String advertisingId = resolveAdvertisingId(context, params);
		if(AdUtils.isEmpty(advertisingId)) {
			throw new NullPointerException("no adid");
		}

		// The full request object gains an "ic_type" entry carrying the icon type next to the
		// common fields.
		ValueObject value = this.params.buildFullRequest(context);
		value.set("ic_type", iconType);

		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.ICON_INFO),
				new Object[] { value });
	}

	/**
	 * The return value of resolveAdvertisingId is ignored here. The call only fills
	 * params.advertisingId before buildFullRequest reads params.
	 */
	public ValueObject requestAd(final Context context, final long adPointId) {
		resolveAdvertisingId(context, this.params);
		String marketList = this.params.buildMarketList();
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.AD_REQUEST), new Object[] {
				this.params.buildFullRequest(context), adPointId, marketList, Boolean.FALSE
		});
	}
	/**
	 * Same endpoint as requestAd, but the fourth and later arguments are offset, limit and power
	 * instead of a single Boolean.FALSE. The server tells the two forms apart by argument count.
	 */
	public ValueObject requestAdPage(final Context context, final long adPointId, final int offset, final int limit, final String power) {
		resolveAdvertisingId(context, this.params);
		String marketList = this.params.buildMarketList();
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.AD_REQUEST), new Object[] {
				this.params.buildFullRequest(context), adPointId, marketList, offset, limit, power});
	}

	/**
	 * Sends only the ad ID, params.language and the two display options, not the full request
	 * object.
	 */
	public ValueObject requestAdDetail(final Context context, final long ad, final boolean longDesc, final int screenshot) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.AD_DETAIL), new Object[] {
				ad, this.params.language, longDesc, screenshot
		});
	}

	/** * Get ADID by Google GAID service. */
	public String resolveAdvertisingId(Context context, AdRequestParams adparam) {
		// Fetches only while advertisingId is null. Once it is set, even to "", later calls return
		// the cached value without a new lookup.
		if (adparam.advertisingId == null) {
			try {
				final StringFlag info = AdvertisingIds.fetch(context);
				// If fetch returns null, advertisingId stays null, so the next call tries the
				// lookup again.
				if (info != null) {
					String advertisingId = info.getName();
					if (advertisingId != null) {
						// The ID is stored with hyphens removed and in lower case, so "AB-12"
						// becomes "ab12". The same form is persisted for the fallback below.
						adparam.advertisingId = advertisingId.replaceAll("-", "").toLowerCase();
						AdPrefs.saveAdvertisingId(context, adparam.advertisingId);
					} else {
						// An empty string marks a finished lookup with no ID, which stops further
						// fetches for this params object.
						adparam.advertisingId = "";
					}
					// The tracking flag is updated whenever the service answers, whether or not it
					// gave an ID.
					adparam.trackingEnabled = info.isEnabled();
				}
			} catch (Exception e) {
				AdLog.error("GAID " + context.getPackageName() + ": " + e.getMessage());

				// The error text is kept in params, and the last saved ID is restored from AdPrefs
				// instead.
				adparam.advertisingIdError = e.getMessage();
				adparam.advertisingId = AdPrefs.loadAdvertisingId(context);
			}
		}
		return adparam.advertisingId;
	}

	public void updateUserSex(String sex) {
		this.params.setUserSex(sex);
	}

	public void updateRequestType(int requestType) {
		this.params.setRequestType(requestType);
	}

	/**
	 * Shares the impression endpoint with sendImpression but sends three values instead of five.
	 */
	public void logImpression(Context context, long adPointId, int tabType, int impressionType) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_IMPRESSION),
				new Object[] { adPointId, tabType, impressionType });
	}

	/**
	 * Clicks go to the report group, while install and open events below use the event group.
	 */
	public void reportClick(Context context, long adId, int eventType, int viewType, int actionType, String elapsedTime) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_REPORT), AdUrls.resolve(AdUrls.EVENT_CLICK),
				new Object[] { adId, eventType, viewType, actionType, elapsedTime });
	}

	public void reportInstall(Context context, long adId, int eventType, int viewType, int actionType, String elapsedTime) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_INSTALL),
				new Object[] { adId, eventType, viewType, actionType, elapsedTime });
	}
	public void reportOpen(Context context, long adId, int eventType, int viewType, int actionType, String elapsedTime, String installApps) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_OPEN),
				new Object[] { adId, eventType, viewType, actionType, elapsedTime, installApps });
	}

	/**
	 * Starts a new thread for each call and returns at once. Results come back through
	 * AdRequestThread, not through this method.
	 */
	public void startAdRequest(Context context, String adView, String adHtml, String adViewHtml) {
		AdRequestThread adThread = new AdRequestThread(this, context, true, adView, adHtml, adViewHtml);
		adThread.start();
	}

	/**
	 * The AdResultProcessor is built with the same runType that is sent to the server, and the
	 * callback is handed to the task.
	 */
	public void requestLogin(Context context, String testDevice, int runType, AdLoadCallback callback) {
		AdResultProcessor task = new AdResultProcessor(this, runType);
		new CallbackApiTask(this, context, false, task, callback).execute(
				AdUrls.resolve(AdUrls.GROUP_ACCOUNT),
				AdUrls.resolve(AdUrls.ACCOUNT_LOGIN),
				new Object[] { this.params.buildFullRequest(context), runType, testDevice });
	}

	public void startAccountRequest(Context context, String adView, String adHtml) {
		AccountRequestThread accountThread = new AccountRequestThread(this, context, true, adView, adHtml);
		accountThread.start();
	}

	/**
	 * Returns false when "no_inst" is "Y" and the app in "app_pkg" is already installed. An empty
	 * "inst_apps" allows the install.
	 */
	public final boolean checkInstallRules(Context context, ValueObject value) {
		// !없는앱!임의의전체있는앱
		if ("Y".equals(value.getString("no_inst", "N"))) {
			if (AdUtils.isInstalled(context, value.getString("app_pkg"))) {
				return false;
			}
		}
		// "inst_apps" is a comma list. Example: "a.b, !c.d" with a.b installed gives true after
		// the first entry. If c.d is also installed, the second entry resets it to false and stops
		// the loop.
		String instApps = value.getString("inst_apps");
		if (!AdUtils.isEmpty(instApps)) {
			String[] pkgs = instApps.split(",");
			boolean result = false;
			for (String pkg : pkgs) {
				pkg = pkg.trim();
				// Any trimmed entry shorter than two characters, such as an empty slot from ",,",
				// rejects the whole list at once.
				if (pkg.length() < 2) {
					return false;
				}
				// An installed "!"-prefixed package vetoes everything, including matches already
				// found, and ends the scan.
				if (pkg.startsWith("!") && AdUtils.isInstalled(context, pkg.substring(1))) {
					result = false;
					break;
				}
				// After the first installed plain package, the result stays true unless a later
				// negated entry vetoes it.
				if (!result && AdUtils.isInstalled(context, pkg)) {
					result = true;
				}
			}
			return result;
		}
		return true;
	}

	/**
	 * Needs neither a context nor an advertising ID, and returns the raw bytes the server sends.
	 */
	public byte[] fetchIconBytes(long iconId) {
		return (byte[]) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.ICON_BYTES),
				new Object[] { iconId });
	}

	public ValueObject fetchAdInfo(Context context) {
		final String adid = resolveAdvertisingId(context, this.params);
		// Like requestIconInfo, this throws NullPointerException when no advertising ID could be
		// resolved.
		if(AdUtils.isEmpty(adid)){
			throw new NullPointerException("no adid");
		}
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_USER), AdUrls.resolve(AdUrls.USER_INFO),
				new Object[] { this.params.buildFullRequest(context), Boolean.FALSE });
	}

	public ValueObject requestItem(Context context, long adId) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.ITEM_INFO),
				new Object[] { this.params.buildFullRequest(context), adId });
	}

	public ValueObject requestItemDetail(final Context context, final long adId) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.ITEM_DETAIL),
				new Object[] { this.params.buildFullRequest(context), adId });
	}

	public ValueObject requestMarketInfoWithParams(Context context, long adId, int viewType, int actionType, String elapsedTime) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_AD), AdUrls.resolve(AdUrls.MARKET_INFO),
				new Object[] { this.params.buildFullRequest(context), adId, viewType, actionType, elapsedTime });
	}

	public ValueObject requestInstallCheck(Context context, long adId) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.INSTALL_CHECK),
				new Object[] { this.params.buildFullRequest(context), adId });
	}

	public ValueObject requestOpenCheck(Context context, long adId) {
		resolveAdvertisingId(context, this.params);
		return (ValueObject) invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.OPEN_CHECK),
				new Object[] { this.params.buildFullRequest(context), adId });
	}

	/**
	 * Sends five values to the impression endpoint, and sendVideoImpression adds a sixth flag to a
	 * separate video endpoint.
	 */
	public void sendImpression(Context context, long adId, int actionId, int viewType, int eventType, String logicName) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_IMPRESSION),
				new Object[] { adId, actionId, viewType, eventType, logicName });
	}

	public void sendVideoImpression(Context context, long adId, int actionId, int viewType, int eventType, String logicName, String videoYn) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_VIDEO),
				new Object[] { adId, actionId, viewType, eventType, logicName, videoYn });
	}

	public void reportMedia(Context context, long adId, int eventType, int logicId, int imageId, String viewUrl) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_MEDIA_SHOW),
				new Object[] { adId, eventType, logicId, imageId, viewUrl });
	}

	public void playMedia(Context context, long adId, int logicId, String mediaUrl) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_MEDIA_PLAY),
				new Object[] { adId, logicId, mediaUrl });
	}

	public void reportMediaView(Context context, long adId, int logicId, String viewUrl) {
		resolveAdvertisingId(context, this.params);
		invoke(AdUrls.resolve(AdUrls.GROUP_EVENT), AdUrls.resolve(AdUrls.EVENT_MEDIA_VIEW),
				new Object[] { adId, logicId, viewUrl });
	}
}
