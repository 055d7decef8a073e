/*
 * Click listener that ends its AdCardLayout owner's ad through finishAdFrom with reason 0,
 * whichever view was clicked.
 */
package ad.view;

import android.view.View;

public class ClickForwarder implements View.OnClickListener {
  public final AdCardLayout owner;

  public ClickForwarder(AdCardLayout owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    AdCardLayout.finishAdFrom(owner, 0);
  }
}
