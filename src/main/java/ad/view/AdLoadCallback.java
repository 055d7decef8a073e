/*
 * Subclasses handle a loaded ad object; by default an error logs the throwable's message, or its
 * toString when the message is null.
 */
package ad.view;

import android.content.Context;

public abstract class AdLoadCallback {
  public abstract void onSuccess(Context context, Object ad);
  
  public void onError(Context context, Throwable t) {
    AdLog.error(t.getMessage() == null
        ? t.toString() : t.getMessage());
  }
}
