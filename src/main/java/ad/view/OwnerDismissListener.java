/*
 * Forwards a dismissal's reason code to the owning AdCardLayout's finishAdFrom, where
 * ClickForwarder always passes 0.
 */
package ad.view;

public class OwnerDismissListener implements DismissListener {
  public final AdCardLayout owner;
  public OwnerDismissListener(AdCardLayout owner) {
    this.owner = owner;
  }

  @Override
  public void onDismissed(int reason) {
    AdCardLayout.finishAdFrom(owner, reason);
  }
}
