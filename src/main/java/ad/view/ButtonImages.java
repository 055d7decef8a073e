package ad.view;

/** Close-button images (normal and pressed) as PNG bytes: plain placeholders. */
public final class ButtonImages {
	public static final byte[] normalImage = ImageAssets.solidPng(0xff5a5a5a);
	public static final byte[] pressedImage = ImageAssets.solidPng(0xff2a2a2a);

	private ButtonImages() {}
}
