/*
 * Click handler that only dismisses the dialog given at construction, without notifying any
 * listener.
 */
package app.reward.pro;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CloseClickListener implements View.OnClickListener {
  public final AlertDialog val$dialog;
  public CloseClickListener(AlertDialog dialog) {
    this.val$dialog = dialog;
  }

  public final void onClick(View it) {
     val$dialog.dismiss();
  }
}
