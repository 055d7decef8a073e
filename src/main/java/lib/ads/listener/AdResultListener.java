package lib.ads.listener;

/** Result of a rewarded ad: shown once the reward is earned, then closed; or failed. */
public interface AdResultListener {
    void onClosed(String network);

    void onShown(String network, String adType);

    void onFailed(String message);
}
