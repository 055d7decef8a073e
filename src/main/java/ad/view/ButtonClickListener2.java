package ad.view;

import android.view.View;

/** The image popup's close button: closes it by the user (reason 0). */
public class ButtonClickListener2 implements View.OnClickListener {
	public final AdContentView owner;

	public ButtonClickListener2(AdContentView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.dismissReason = 0;
		owner.dismiss(true);
	}
}
