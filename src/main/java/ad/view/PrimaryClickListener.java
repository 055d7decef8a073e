/*
 * Click handler that asks AdCardLayout to show the media view for the card layout it holds.
 */
package ad.view;

import android.view.View;

public class PrimaryClickListener implements View.OnClickListener {

    public final AdCardLayout adView;

    public PrimaryClickListener(AdCardLayout view) {
        adView = view;
    }

    @Override
    public void onClick(View v) {
        AdCardLayout.showMediaViewFrom(adView);
    }

}
