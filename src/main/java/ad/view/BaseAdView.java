/*
 * Abstract RelativeLayout base for ad views. It holds the context, a progress dialog created
 * lazily, and an optional close button anchored bottom-left and drawn with a logo bitmap that is
 * decoded once. openAdPage opens a page URL built from the configured app key, and the static
 * helpers forward to the close-button and page methods.
 */
package ad.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class BaseAdView extends RelativeLayout {
    /**
     * Decoded once when the class loads, and shared by every instance.
     */
    public static final Bitmap logoBitmap = BitmapFactory.decodeByteArray(PngResource.pngBytes, 0, PngResource.pngBytes.length);

    public Context context = null;
    public ProgressDialog progressDialog = null;
    public ImageButton closeButton = null;

    public BaseAdView(Context context) {
        super(context);

        this.context = context;
    }

    /**
     * Reapplies the layout using the button's current size, which is zero before it is laid out.
     * It drops the negative margin and swaps the click listener to ActionClickListener2.
     */
    private void layoutCloseButton() {
        if (closeButton == null) {
            return;
        }

        LayoutParams closeParams = new LayoutParams(closeButton.getWidth(), closeButton.getHeight());
        closeParams.addRule(ALIGN_PARENT_BOTTOM);
        closeParams.addRule(ALIGN_PARENT_LEFT);

        closeButton.setLayoutParams(closeParams);
        closeButton.setOnClickListener(new ActionClickListener2(this));
    }

    public static void layoutCloseButtonFor(BaseAdView view) {
        view.layoutCloseButton();
    }

    public static void openAdPageFor(BaseAdView view) {
        view.openAdPage();
    }

    public abstract BaseAdView createInstance();

    /**
     * Does nothing when the style disables closing. Landscape uses 5.16% of the width and portrait
     * 8.33%, and the height is 45% of that size. For a portrait width of 720, the button is 59 by
     * 26 pixels with a left margin of -29, so about half of it extends past the left edge.
     */
    public void addCloseButton(int width, int height) {
        if (!AdStyle.itemFactory.closeEnabled) {
            return;
        }

        closeButton = new ImageButton(context);
        float buttonSize = width > height ? (float) width * 0.0516F : (float) width * 0.0833F;
        int buttonWidth = (int) buttonSize;
        int buttonHeight = (int) (buttonSize * 0.45F);
        LayoutParams closeParams = new LayoutParams(buttonWidth, buttonHeight);
        closeParams.addRule(ALIGN_PARENT_BOTTOM);
        closeParams.addRule(ALIGN_PARENT_LEFT);
        closeParams.leftMargin = (int) ((double) buttonWidth * -0.5);

        closeButton.setLayoutParams(closeParams);
        Drawable logoDrawable = new BitmapDrawable(getContext().getResources(), logoBitmap);
        AdUtils.setBackground(closeButton, logoDrawable);
        closeButton.setOnClickListener(new AdClickListener2(this));
        addView(closeButton);
    }

    /**
     * Creates the dialog only while the field is null, so repeated calls reuse one dialog until
     * dismissProgress clears it.
     */
    public void initProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = AdUtils.createProgressDialog(context);
        }
    }

    public View findView(int viewId) {
        return findViewById(viewId);
    }

    public final void openAdPage() {
        String appKey = AdManager.getInstance(getContext()).getConfig().info.appKey;
        String url = AdUrls.resolve(AdUrls.AD_PAGE) + appKey;
        AdUtils.openUrl(getContext(), url, false);
    }

    /**
     * Clearing the field lets the next initProgressDialog create a new dialog.
     */
    public void dismissProgress() {
        AdUtils.dismissDialog(progressDialog);
        progressDialog = null;
    }
}
