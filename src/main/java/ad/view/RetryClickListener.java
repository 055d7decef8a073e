/*
 * On click, resets the owning AdDialog's dismissReason to 0 and calls dismiss(true).
 */
package ad.view;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
	public RetryClickListener(AdDialog outer) {
		this.owner = outer;
	}

	@Override
	public void onClick(View v) {
		this.owner.dismissReason = 0;
		this.owner.dismiss(true);
	}

	public final AdDialog owner;
}
