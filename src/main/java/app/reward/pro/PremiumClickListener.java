/*
 * Click handler that tells the listener, if one is set, that premium was chosen, then dismisses
 * the dialog; the dismiss runs even when the listener is null.
 */
package app.reward.pro;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class PremiumClickListener implements View.OnClickListener {
  public final ProRewardDialog.RewardListener val$listener;
  public final AlertDialog val$dialog;
  public PremiumClickListener(
      ProRewardDialog.RewardListener listener, AlertDialog dialog) {
    this.val$listener = listener;
    this.val$dialog = dialog;
  }

  public final void onClick(View it) {
    ProRewardDialog.RewardListener listener = val$listener;
    if (listener != null) {
      listener.onPremiumClick();
    }

    val$dialog.dismiss();
  }
}
