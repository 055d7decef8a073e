package ad.view;

/** Page addresses on the ad server, resolved against the configured base address. */
public final class ServerUrls {
	public static final String AD_PAGE = AdUrls.AD_PAGE;

	private ServerUrls() {}

	public static String get(String page) {
		return AdUrls.resolve(page);
	}
}
