/*
 * Sends Firebase Analytics events through one shared logger. The FirebaseAnalytics handle is
 * fetched on first use with a non-null context and cached in a static field, so later calls reuse
 * it whatever context they pass. logEvent swallows any exception, while logEventWithParam also
 * writes a debug log line and lets exceptions propagate.
 */
package app.reward.pro;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsLogger {
  public static final AnalyticsLogger instance;
  public static FirebaseAnalytics firebaseAnalytics;

  public final FirebaseAnalytics getAnalytics(Context context) {
    // A null context returns null without caching anything, so a later call with a real context
    // still creates the handle.
    if (firebaseAnalytics == null) {
      firebaseAnalytics = context != null ? FirebaseAnalytics.getInstance(
          context) : null;
    }

    return firebaseAnalytics;
  }

  public final void logEvent(Context context,
                             String eventName, Bundle params) {
    try {
      FirebaseAnalytics analytics = this.getAnalytics(context);
      if (analytics != null) {
        analytics.logEvent(eventName, params);
      }
    } catch (Exception e) {
      // analytics failures are ignored
    }
  }

  public final void logEvent(Context context, String eventName) {
    // Mask 4 makes logEventDefault drop the params, so the event is sent with a null bundle.
    logEventDefault(this, context, eventName, null, 4, null);
  }

  public static void logEventDefault(AnalyticsLogger instance1, Context context,
                                     String eventName, Bundle params,
                                     int mask,
                                     Object object) {
    // Only bit 4 of mask is checked; the object argument is ignored.
    if ((mask & 4) != 0) {
      params = null;
    }

    instance1.logEvent(context, eventName, params);
  }

  public final void logEventWithParam(Context context, String eventName,
                                      String key,
                                      String content) {
    Log.d("devuser",
        "logEvent: " + eventName + " - param: " + key + " - value: " + content);
    Bundle params = new Bundle();
    params.putString(key, content);
    FirebaseAnalytics analytics = this.getAnalytics(context);
    if (analytics != null) {
      analytics.logEvent(eventName, params);
    }
  }

  static {
    // Companion is initialised after this block in textual order, so it sees this same non-null
    // instance.
    instance = new AnalyticsLogger();
  }

  // The Kotlin companion name Java callers use for the same instance.
  public static final AnalyticsLogger Companion = instance;

}
