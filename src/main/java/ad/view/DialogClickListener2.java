/*
 * Dialog button listener that records confirmation in AdPrefs and then has the owning AdDialog
 * request ads for its activity, whichever button was pressed.
 */
package ad.view;

import android.content.Context;
import android.content.DialogInterface;

public class DialogClickListener2 implements DialogInterface.OnClickListener {
  public final AdDialog owner;
  public Context context;
  public DialogClickListener2(AdDialog owner) {
    this.owner = owner;
    this.context = null;
  }
  
  /**
   * Returns itself so it can be set on a dialog in one expression; context stays null until this
   * is called and is passed to AdPrefs.setConfirmed as is.
   */
  public DialogInterface.OnClickListener withContext(Context context) {
    this.context = context;
    return this;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    AdPrefs.setConfirmed(context);
    owner.requestAdsFrom(AdDialog.getActivity(owner));
  }
  
}
