/*
 * Click listener that resets the owning AdDialog's dismissReason to 0, then calls dismiss(true).
 */
package ad.view;

import android.view.View;

public class ResetClickListener implements View.OnClickListener {
	
	public final AdDialog owner;
	
	public ResetClickListener(AdDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View view) {
		
		// Set first, so the reason is already 0 when dismiss runs.
		owner.dismissReason = 0;
		owner.dismiss(true);
	}
	
}
