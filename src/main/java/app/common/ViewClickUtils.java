/*
 * Wraps a Kotlin no-argument action in a View click listener that ignores clicks arriving within a
 * set interval of the last handled one.
 */
package app.common;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewClickUtils {

 public ViewClickUtils() {
  super();
 }

 /**
  * lastClickTime starts at 0. It is stamped after action runs, so a slow action lengthens the
  * blocked window.
  */
 public static final void setPreventDoubleClick(View view, long interval, final Function0<Unit> action) {
  view.setOnClickListener(new View.OnClickListener() {
   public long lastClickTime;

   @Override
   public void onClick(View view) {
    if (SystemClock.elapsedRealtime() - this.lastClickTime < interval) {
     return;
    }

    action.invoke();
    this.lastClickTime = SystemClock.elapsedRealtime();
   }
  });
 }

 public static void setPreventDoubleClick(View view, Function0<Unit> action) {
  // Passing mask 1 makes the default method swap the 0 interval for 500 ms.
  setPreventDoubleClickDefault(view, 0L, action, 1, null);
 }

 // Falls back to a 500 ms interval when bit 0 of the mask is set
 public static void setPreventDoubleClickDefault(View view, long interval, Function0 action, int mask, Object unused) {
  if ((mask & 1) != 0) {
   interval = 500L;
  }

  setPreventDoubleClick(view, interval, action);
 }
}
