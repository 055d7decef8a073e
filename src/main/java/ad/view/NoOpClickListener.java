package ad.view;

import android.view.View;

/**
 * Its onClick does nothing, yet setting it still marks a view clickable.
 */
public final class NoOpClickListener implements View.OnClickListener {
	
	public NoOpClickListener() {
		super();
	}

	@Override
	public void onClick(View v) {
	}
}
