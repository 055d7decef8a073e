package ad.view;

public class OwnerDismissListener implements DismissListener {
  public final ActionHost owner;
  public OwnerDismissListener(ActionHost owner) {
    this.owner = owner;
  }

  @Override
  public void onDismissed(int reason) {
    // Passes the dismiss reason unchanged to finishing the host's ad.
    ActionHost.finishAdFrom(owner, reason);
  }
}
