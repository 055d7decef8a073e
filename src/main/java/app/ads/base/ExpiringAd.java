/*
 * Abstract base for an ad that is loaded and shown in one call and that records when it was
 * loaded, so callers can judge whether it is stale. Subclasses supply the loading, showing and
 * state checks. Only setLoadTime or a write to the public field sets loadTime, so isFresh means
 * something only after one of them has recorded a load.
 */
package app.ads.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.core.ads.AdCallback;
import app.ads.model.AdUnit;

import java.util.Date;

public abstract class ExpiringAd {

    public final void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    /** Checks whether the ad was loaded less than the given number of hours ago. */
    public final boolean isFresh(long numHours) {
        // Elapsed milliseconds since loadTime. With the default of 0 this is the whole epoch time,
        // so isFresh is false for any realistic hour count. Example: for an ad loaded two hours
        // ago, isFresh(4) compares 7,200,000 with 14,400,000 and returns true.
        long dateDifference =  (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }


    public long loadTime = 0;

    public abstract void loadAndShow(Activity activity, AdUnit ad, String screenName, ViewGroup adContainer, View bottomLayout, Lifecycle lifeCycle, Long loadTimeout, AdCallback callback);

    public abstract boolean isLoaded();

    public abstract boolean isShowing();

    public abstract boolean tryShow(Activity activity, AdUnit ad, String screenName, ViewGroup adContainer, View bottomLayout, AdCallback callback);

    public abstract void preload(Activity activity, AdUnit ad);


}
