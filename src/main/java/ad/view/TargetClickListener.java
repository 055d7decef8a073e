/*
 * Click listener that closes its AdBrowserView whenever the registered view is clicked.
 */
package ad.view;

import android.view.View;

public class TargetClickListener implements View.OnClickListener {

	public final AdBrowserView target;
	public TargetClickListener(AdBrowserView targetX) {
		super();
		this.target = targetX;
	}

	@Override
	public void onClick(View view) {
		target.close();
	}
	
}
