/*
 * Abstract base for an ad whose loading and showing are separate steps. load takes the container,
 * a shimmer view, the lifecycle and a timeout, while tryShow and show display the ad later. It
 * keeps a load timestamp so callers can use isFresh to drop ads older than a given number of
 * hours.
 */
package app.ads.loader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.core.ads.AdCallback;
import app.ads.model.AdUnit;

import java.util.Date;

public abstract class LoadableAd {

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /** Checks whether the ad was loaded less than the given number of hours ago. */
    public final boolean isFresh(long numHours) {
        long dateDifference =  (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        // A numHours of 0 or less gives false unless loadTime lies in the future. A numHours above
        // roughly 2.5 trillion overflows this long product.
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public long loadTime = 0;

    public abstract void load(Activity activity, AdUnit ad, String screenName, ViewGroup adContainer, View shimmerLayout, Lifecycle lifeCycle, Long loadTimeout, AdCallback callback);

    public abstract boolean isLoaded();

    public abstract boolean isShowing();

    public abstract boolean tryShow(Activity activity, AdUnit ad, String screenName, ViewGroup adContainer, View shimmerLayout, AdCallback callback);

    public abstract void show(Activity activity, AdUnit ad);


}
