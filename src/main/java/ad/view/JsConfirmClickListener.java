/*
 * A dialog click handler that answers a WebView JavaScript dialog by calling confirm on its
 * JsResult, whichever button index is passed.
 */
package ad.view;

import android.content.DialogInterface;
import android.webkit.JsResult;

public class JsConfirmClickListener implements DialogInterface.OnClickListener {

    public final JsDialogClient dialog;
    public final JsResult result;

    public JsConfirmClickListener(JsDialogClient dialog, JsResult result) {
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        result.confirm();
    }
}
