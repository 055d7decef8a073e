// Stand-in for Toasty (com.github.GrenderG:Toasty, not on Maven Central): a green "success" toast, with a check
// mark when withIcon is set.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class Toasty {
    private static final int SUCCESS_COLOR = Color.parseColor("#388E3C");

    public static Toast success(Context context, CharSequence message, int duration, boolean withIcon) {
        TextView text = new TextView(context);
        text.setText(withIcon ? "\u2713  " + message : message);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(SUCCESS_COLOR);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
