package ad.view;

/** Build label shown after the SDK version. */
public final class SdkInfo {
	public static String buildSuffix = AdUrls.VERSION;

	private SdkInfo() {}
}
