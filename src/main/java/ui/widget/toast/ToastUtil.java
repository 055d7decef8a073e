package ui.widget.toast;

import android.content.Context;
import android.widget.Toast;

/** Success toast (the Toasty call shape); the icon flag has no icon to show here. */
public final class ToastUtil {
    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        return Toast.makeText(context, message, duration);
    }
}
