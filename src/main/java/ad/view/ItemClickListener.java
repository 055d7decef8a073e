/*
 * Click listener that passes any click to AdDialog.dispatchSupportEmail for its dialog.
 */
package ad.view;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {

	public final AdDialog item;
	public ItemClickListener(AdDialog item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		AdDialog.dispatchSupportEmail(item);
	}
	
}
