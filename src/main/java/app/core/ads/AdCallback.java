package app.core.ads;

/**
 * Callbacks of one ad request made through AdsController. Every method has an empty default, so a caller
 * overrides only what it needs; DefaultImpls holds the default a caller delegates to.
 */
public interface AdCallback {
    default void onAdLoaded() {
    }

    default void onAdShow(String network, String adType) {
    }

    default void onAdFailToLoad(String message) {
    }

    default void onAdClose(String adType) {
    }

    default void onAdClick() {
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onAdLoaded(AdCallback callback) {
        }
    }
}
