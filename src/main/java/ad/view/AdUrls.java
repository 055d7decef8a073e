package ad.view;

/**
 * Names of the ad server's services and methods. Requests go to base/service/method; names that
 * start with "/" are pages and resolve to base + name. The base address comes from a setting
 * (AdManager reads it), so no server address is fixed here.
 */
public final class AdUrls {
	public static String base = "";

	public static final String VERSION = ".0";

	public static final String BASE = "base";
	public static final String REQUEST = "request";
	public static final String GROUP_AD = "ad";
	public static final String GROUP_ACCOUNT = "account";
	public static final String GROUP_EVENT = "event";
	public static final String GROUP_REPORT = "report";
	public static final String GROUP_USER = "user";
	public static final String AD_REQUEST = "list";
	public static final String AD_DETAIL = "detail";
	public static final String ITEM_INFO = "item";
	public static final String ITEM_DETAIL = "item_detail";
	public static final String ICON_INFO = "icon_info";
	public static final String ICON_BYTES = "icon";
	public static final String USER_INFO = "info";
	public static final String ACCOUNT_LOGIN = "login";
	public static final String EVENT_CLICK = "click";
	public static final String EVENT_IMPRESSION = "impression";
	public static final String EVENT_INSTALL = "install";
	public static final String EVENT_OPEN = "open";
	public static final String INSTALL_SERVICE = "install";
	public static final String INSTALL_ACTION = "confirm";
	public static final String MARKET_INFO = "market";
	public static final String INSTALL_CHECK = "install_check";
	public static final String OPEN_CHECK = "open_check";
	public static final String EVENT_VIDEO = "video";
	public static final String EVENT_MEDIA_SHOW = "media_show";
	public static final String EVENT_MEDIA_PLAY = "media_play";
	public static final String EVENT_MEDIA_VIEW = "media_view";
	public static final String AD_PAGE = "/page/";

	private AdUrls() {}

	public static String resolve(String name) {
		return name.startsWith("/") ? base + name : name;
	}

	public static String decode(String name) {
		return resolve(name);
	}
}
