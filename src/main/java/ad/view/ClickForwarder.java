package ad.view;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
  public final ActionHost owner;

  public ClickForwarder(ActionHost owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // Any click finishes the host's ad with reason 0.
    ActionHost.finishAdFrom(owner, 0);
  }
}
