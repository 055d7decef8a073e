/*
 * Adapts ActionCallback to an AdImageView host, forwarding each onAction call to its handleAction.
 */
package ad.view;

public class AdViewCallback implements ActionCallback {
    public final AdImageView adView;
    public AdViewCallback(AdImageView host) {
        adView = host;
    }

    @Override
    public void onAction() {
        adView.handleAction();
    }
}
