/*
 * Click listener that asks BaseAdView to lay out the close button for the ad view it was created
 * with.
 */
package ad.view;

import android.view.View;

public class AdClickListener2 implements View.OnClickListener {
    public final BaseAdView owner;

    public AdClickListener2(BaseAdView baseAdView) {
        this.owner = baseAdView;
    }

    @Override
    public void onClick(View view) {
        BaseAdView.layoutCloseButtonFor(this.owner);
    }
}
