package ad.view;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Page events of the in-app browser: non-http links go to AdBrowserView.handleUrl; while a page
 * loads the progress shows and the busy flag is set, which holds back the controls
 * (PollingRunnable shows them 700 ms after the last page finished).
 */
public class PageClient extends WebViewClient {
	public final AdBrowserView view;

	public PageClient(AdBrowserView view, Object unused) {
		this.view = view;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return AdBrowserView.dispatchUrl(view, url);
	}

	@Override
	public void onPageStarted(WebView webView, String url, Bitmap favicon) {
		AdBrowserView.setFinished(view, true);
		view.showProgress();
	}

	@Override
	public void onPageFinished(WebView webView, String url) {
		AdBrowserView.setTimestamp(view, System.currentTimeMillis());
		AdBrowserView.setFinished(view, false);
		view.hideProgress();
	}
}
