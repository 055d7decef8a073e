/*
 * Replaces the WebView's built-in JavaScript alert and confirm dialogs with the app's own, giving
 * each JsResult to listeners built around this client.
 */
package ad.view;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsDialogClient extends WebChromeClient {

    public final AdBrowserView host;


    public JsDialogClient(AdBrowserView host) {
        this.host = host;
    }


    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AdUtils.showAlert(view.getContext(), null, message, null, new JsDialogConfirmListener(this, result));
        // Returning true makes this client own the dialog, so the JsResult must then be confirmed
        // or cancelled or the page stays waiting.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AdUtils.showConfirm(view.getContext(), null, message, null,
                new JsConfirmClickListener(this, result), null,
                new JsCancelListener(this, result));
        return true;
    }
}
