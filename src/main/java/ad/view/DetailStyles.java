package ad.view;

/**
 * Styles of the ad detail view (frame, buttons, text area), the offer list's defaults and the
 * in-app browser, held by the global theme (AdStyle.adFactory).
 */
public class DetailStyles {

	public static class FrameStyle extends AdStyle {
		public final AdStyle titleStyle = new AdStyle();
		public final AdStyle descriptionStyle = new AdStyle();

		public FrameStyle() {
			titleStyle.parent = this;
			titleStyle.textColor = 0xff010101;
			titleStyle.textSize = 16;
			descriptionStyle.parent = this;
			descriptionStyle.textColor = 0xff555555;
			descriptionStyle.textSize = 12;
		}
	}

	public static class ButtonBarStyle extends AdStyle {
		public final AdStyle openButtonStyle = new AdStyle();
		public final AdStyle downloadButtonStyle = new AdStyle();

		public ButtonBarStyle() {
			openButtonStyle.parent = this;
			openButtonStyle.textColor = 0xffffffff;
			openButtonStyle.textSize = 14;
			downloadButtonStyle.parent = this;
			downloadButtonStyle.textColor = 0xffffffff;
			downloadButtonStyle.textSize = 14;
		}
	}

	public static class TextAreaStyle extends AdStyle {
		public final MultiPartItem part = new MultiPartItem();
		public final AdStyle footerStyle = new AdStyle();

		public TextAreaStyle() {
			textColor = 0xff333333;
			textSize = 12;
			part.parent = this;
			footerStyle.parent = this;
			footerStyle.textColor = 0xff868686;
			footerStyle.textSize = 12;
		}
	}

	/** Defaults of the offer list: point-label parts, type icons and row backgrounds (resource ids, 0 for none). */
	public static class ListDefaults {
		public final MultiPartItem parts = new MultiPartItem();
		public int typeOneIcon = 0;
		public int typeTwoIcon = 0;
		public int evenBackground = 0;
		public int oddBackground = 0;
	}

	public static class BrowserStyle {
		public int bottomTextColor = 0xffffffff;
	}

	public final FrameStyle frameStyle = new FrameStyle();
	public final ButtonBarStyle buttonStyle = new ButtonBarStyle();
	public final TextAreaStyle textStyle = new TextAreaStyle();
}
