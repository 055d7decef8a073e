package ad.view;

import android.view.View;

/** Long-press on the offer-wall title: asks whether to show all hidden ads again. */
public class TitleLongClickListener implements View.OnLongClickListener {
	public final AdDialog owner;

	public TitleLongClickListener(AdDialog owner) {
		this.owner = owner;
	}

	@Override
	public boolean onLongClick(View v) {
		return owner.onTitleLongClick(v);
	}
}
