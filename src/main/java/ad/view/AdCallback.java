/*
 * Callbacks that receive a NativeAdItem presenter, an integer result code, and show and close
 * events.
 */
package ad.view;

public interface AdCallback {
  public void setPresenter(NativeAdItem presenter);
  public void onResult(int code);
  public void onShow();
  public void onClose();
}
