/*
 * Static sizes shared by every user in the process; each stays 0 until some code assigns it, and
 * the private constructor keeps the class from being instantiated.
 */
package ad.view;

/** Sizes measured by the offer-wall views, shared between them. */
public final class ScreenMetrics {
	public static int width = 0;
	public static int height = 0;
	public static int rowHeight = 0;
	public static int rowOffset = 0;
	public static int topHeight = 0;
	public static int headerHeight = 0;
	public static int headerCount = 0;
	public static int viewHeight = 0;
	public static int dividerHeight = 0;
	public static int footerCount = 0;
	public static int buttonBarHeight = 0;
	public static int textBannerHeight = 0;

	private ScreenMetrics() {}
}
