package vendor.app.ads;

/**
 * app.core.ads.AdCallback under the method names HomeFragment implements: the controller's callbacks are
 * passed on to them.
 */
public interface AdCallback extends app.core.ads.AdCallback {
    void onAdClicked();

    void onAdClosed(String network, String adType);

    void onAdFailed(String message);

    void onAdLoaded(String network);

    @Override
    default void onAdClick() {
        onAdClicked();
    }

    @Override
    default void onAdShow(String network, String adType) {
        onAdLoaded(network);
    }

    @Override
    default void onAdClose(String adType) {
        onAdClosed("google", adType);
    }

    @Override
    default void onAdFailToLoad(String message) {
        onAdFailed(message);
    }
}
