/*
 * Rating prompt: a submitted rating above 4 sends the user to the app's store page, and any other
 * rating opens feedback.
 */
package app.rate;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.ralretia.heartandcrown.fragments.IAPFragment;
import com.ralretia.heartandcrown.fragments.MySupportFragment;

import app.config2.AppConfig;

public class RateAppFragment extends MySupportFragment {

    public boolean rateShown = false;

    private void openStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName())));
        }
    }

    public void openIapFragment() {
        AppConfig.currentProductId = "IAP_Home_Banner_";
        setListener(new IAPFragment());
    }

    public void onRatingSubmitted(RatingBar rating) {
        // The comparison is strict, so exactly 4 stars goes to feedback while 4.5 or 5 opens the
        // store.
        if (rating.getRating() > 4) {
            openStore();
        } else {
            showFeedbackDialog();
        }
    }
}
