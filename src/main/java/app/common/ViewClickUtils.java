package app.common;

import android.os.SystemClock;
import android.view.View;

import j.s_2;
import j.z.b.a;

public final class ViewClickUtils {

 public ViewClickUtils() {
  super();
 }

 public static final void setPreventDoubleClick(View $this$setPreventDoubleClick, long interval, final a<s_2> action) {
  $this$setPreventDoubleClick.setOnClickListener(new View.OnClickListener() {
   public long lastClickTime;

   @Override
   public void onClick(View view) {
    // lastClickTime starts at 0, so the first click passes once uptime exceeds interval.
    if (SystemClock.elapsedRealtime() - this.lastClickTime < interval) {
     return;
    }

    action.invoke();
    // Stamped after the action runs, so a slow action lengthens the blocked window.
    this.lastClickTime = SystemClock.elapsedRealtime();
   }
  });
 }

 // Falls back to a 500 ms interval when bit 0 of the mask is set
 public static void setPreventDoubleClickDefault(View view, long interval, a action, int mask, Object unused) {
  // Other mask bits and the last argument are ignored.
  if ((mask & 1) != 0) {
   interval = 500L;
  }

  setPreventDoubleClick(view, interval, action);
 }
}
