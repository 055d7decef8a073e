/*
 * Builds an in-app browser overlay: a WebView framed by a title bar with a close button and a
 * bottom text bar, with a progress bar centred on top. show creates the view, attaches it to the
 * parent, or to the parent's own ViewGroup parent when the parent is a BaseAdView, gives it focus,
 * sets the title and loads the URL. loadUrl passes every URL to handleUrl first, which opens
 * store, intent and other non-http schemes through Intents and closes the overlay. Only http(s)
 * URLs reach the WebView, and timeoutTask is then posted to the handler one second later. close
 * hands focus back to the parent, cancels timeoutTask, detaches the view and calls closeListener.
 */
package ad.view;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.net.URISyntaxException;

@SuppressLint("ViewConstructor") 
public class AdBrowserView extends RelativeLayout {

	/**
	 * The focus target stored in this.parent may be BaseAdView.createInstance(), but layout sizes
	 * are always measured from the parent passed in. m reaches buildLayout as canDeny.
	 */
	public AdBrowserView(ViewGroup parent, boolean m, int id) {
		super(parent.getContext());
		this.context = parent.getContext();
		if (parent instanceof BaseAdView && ((BaseAdView)parent).createInstance() != null) {
			this.parent = ((BaseAdView)parent).createInstance();
		} else {
			this.parent = parent;
		}
		this.setId(id);
		this.buildLayout(this.context, parent, m); 
	}

	public static AdBrowserView create(ViewGroup parent, boolean m) {
		// Id 95 is fixed. width and height were already set by buildLayout in the constructor, so
		// the view takes the parent's inner size.
		AdBrowserView v = new AdBrowserView(parent, m, 95);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(v.width, v.height);
		v.setLayoutParams(lp);
		// Replaces the translucent grey that buildLayout set with a fully transparent background.
		v.setBackgroundColor(0x00FFFFFF);
		//[Dialog type] prevent parent's click react when it click
		v.setOnClickListener(new NoOpClickListener());
		return v;
	}

	private WebView getWebView() {
		return (WebView)this.findView(10);
	}

	public View findView(int id) {
		return this.findViewById(id);
	}

	public static void show(String titleText, String url, ViewGroup parent, ActionCallback closeAction, boolean canDeny) {
		if (parent == null) {
			return;
		}
		// [Dialog type] dialog has context
		AdBrowserView aav = AdBrowserView.create(parent, true);
		// With create(parent, true) the top, middle and bottom frames start INVISIBLE, including
		// the middle frame that holds the WebView. The progress bar is not among them.
		ViewGroup rootView = (parent instanceof BaseAdView && parent.getParent() instanceof ViewGroup) ? 
				(ViewGroup)parent.getParent() : parent;
		rootView.addView(aav);
		// Focus lets onKeyDown receive the Back key for history navigation and closing.
		aav.setFocusableInTouchMode(true);
		aav.setFocusable(true);
		aav.requestFocus();
		// closeListener is set before loadUrl because handleUrl may close the view at once for a
		// non-http URL, and close calls the listener.
		aav.closeListener = closeAction;
		aav.setTitle(titleText);
		aav.loadUrl(url);
	}

	// run only once 
	@SuppressLint("SetJavaScriptEnabled") 
	public final void buildLayout(Context context, ViewGroup parentView, boolean canDeny) {
		// 1. layout
		float density = AdManager.getInstance(context).getDeviceInfo().density;
		RelativeLayout mainLayout;
		// Translucent grey backdrop behind the centred main frame.
		this.setBackgroundColor(0x30909090); 

		int parentWidth, parentHeight;
		if (parentView != null) {
			// Uses the parent's inner size after padding; without a parent, the screen size is
			// used.
			parentWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
			parentHeight = parentView.getHeight() - parentView.getPaddingTop() - parentView.getPaddingBottom();
		} else {
			int[] wh = AdUtils.getScreenSize(context);
			parentWidth = wh[0];
			parentHeight = wh[1];
		}
		this.height = parentHeight;
		this.width = parentWidth;
		// Note the argument order, height before width. Only indices 0, 1, 2, 3, 6 and 7 of the
		// result are read here.
		int[] sizes = this.computeSizes(parentHeight, parentWidth, density);
		int mainWidth = sizes[0];
		int mainHeight = sizes[1];
		int headerHeight = sizes[2];
		int footerHeight = sizes[3];
		int btnSize = sizes[6];
		int loadingSize = sizes[7];

		// The main frame is centred and takes 94% of the parent's inner width and height.
		LayoutParams lp = new LayoutParams(mainWidth, mainHeight);
		lp.addRule(CENTER_IN_PARENT);
		lp.setMargins(0, 0, 0, 0);
		mainLayout = ViewFactory.createRelativeLayout(context, lp, -1); 
		mainLayout.setPadding(0, 0, 0, 0);

		// [2] bottom layout
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		// Id 1010 marks the bottom bar; midLayout's ABOVE rule and hideControls/showControls look
		// it up.
		RelativeLayout bottomLayout = ViewFactory.createRelativeLayout(context, lp, 1010); 
		bottomLayout.setPadding(0, 0, 0, 0);
		AdUtils.setBackground(bottomLayout, ImageAssets.getBottomBackground(this.getContext(), density));
		// bottom text
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_TOP);
		lp.leftMargin = (int)(5 * density);
		lp.rightMargin = (int)(5 * density);
		// Id 2 is the text that setBottomText writes.
		TextView bottomText = ViewFactory.createTextView(context, lp, 2);
		bottomText.setLines(1);
		bottomText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		bottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10); 
		bottomText.setTextColor(AdStyle.adFactory.browserStyle.bottomTextColor); 
		int textPadding = (int)(3 * density);
		// Horizontal padding is 10 raw pixels and vertical padding is 3 dp.
		bottomText.setPadding(10, textPadding, 10, textPadding);
		bottomLayout.addView(bottomText);

		// [3] top layout
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
		lp.addRule(ALIGN_PARENT_TOP);
		// Id 1011 marks the top bar, which midLayout's BELOW rule and hideControls/showControls
		// refer to.
		RelativeLayout topLayout = ViewFactory.createRelativeLayout(context, lp, 1011);
		AdUtils.setBackground(topLayout, ImageAssets.getTopBackground(context, density)); 
		// title text

		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		lp.addRule(CENTER_HORIZONTAL);
		// Id 1 is the title that setTitle writes.
		TextView titleText = ViewFactory.createTextView(context, lp, 1);
		titleText.setLines(1);
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16); 
		titleText.setTextColor(0xFF010101); 
		topLayout.addView(titleText);
		
		// [4] close button
		RelativeLayout.LayoutParams btnLp = new LayoutParams(btnSize, btnSize);
		btnLp.addRule(ALIGN_PARENT_BOTTOM);
		btnLp.addRule(ALIGN_PARENT_RIGHT);
		// A btnSize square at the bottom-right of the header holds the close button at 60% of that
		// size. For example, density 2 gives btnSize 66 and a 39-pixel button.
		RelativeLayout absLayout = ViewFactory.createRelativeLayout(context, btnLp, -1); 
		topLayout.addView(absLayout);
		LayoutParams stopLayoutParams = new LayoutParams((int) (btnSize * 0.6), (int) (btnSize * 0.6));
		stopLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT); 
		Button stopBtn = ViewFactory.createButton(context, stopLayoutParams, 8);
		AdUtils.setBackground(stopBtn, ImageAssets.getCloseButton(this.getContext())); 
		stopBtn.setOnClickListener(new TargetClickListener(this));
		absLayout.addView(stopBtn);

		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Sits between the two bars, so ids 1011 and 1010 must match the bars created above.
		lp.addRule(BELOW, 1011);
		lp.addRule(ABOVE, 1010);
		RelativeLayout midLayout = ViewFactory.createRelativeLayout(context, lp, 1012);
		AdUtils.setBackground(midLayout, ImageAssets.getMiddleBackground(this.getContext(), density));
		// [5] mid layout
		lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Id 10 is the WebView that getWebView finds.
		WebView wv = ViewFactory.createWebView(context, lp, 10);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.setWebChromeClient(new JsDialogClient(this));
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv.setWebViewClient(new PageClient(this, null)); 
		wv.setOnKeyListener(new DialogKeyListener(this)); 
		midLayout.addView(wv);

		mainLayout.addView(bottomLayout);
		mainLayout.addView(topLayout);
		mainLayout.addView(midLayout);

		// [6] waiting layout
		LayoutParams loginParams = new LayoutParams(loadingSize, loadingSize);
		loginParams.addRule(CENTER_IN_PARENT); 
		// The progress bar, id 9, is as tall as the header. It is added last, so it draws over the
		// three frames.
		ProgressBar waitingBar = ViewFactory.createProgressBar(context, loginParams, 9);
		waitingBar.setOnKeyListener(new ViewKeyListener(this));
		mainLayout.addView(waitingBar);

		this.addView(mainLayout);
		if (canDeny) {
			this.hideControls();
		}
	}

	// @param	height	height
	// @param	width	width
	// @return	int[]	sizes
	public final int[] computeSizes(float height, float width, float density) {
		// Fills only slots 0 to 7 of the 20. Example: height 1000, width 600, density 2 gives main
		// 564x940, header 80, footer 60, [4] 108, [5] 33, button 66 and loading 80. At density 1.5
		// the button size is 49.5 - 2.5 + 0.5, truncated to 47.
		int[] result = new int[20];
		boolean landscape = width > height;
		float specialValue = 30.0f * density;
		int mainWidth = (int)(width * 0.94f + 0.5f);
		result[0] = mainWidth;
		int mainHeight = (int)(height * 0.94f + 0.5f);
		result[1] = mainHeight;
		int headerHeight = (int)(40 * density + 0.5f);
		result[2] = headerHeight;
		int footerHeight = (int)(specialValue + 0.5f);
		result[3] = footerHeight;
		result[4] = (int)(specialValue * 1.8f + 0.5f);
		result[5] = (int)(specialValue * 0.556f + 0.5f);
		result[6] = (int)(33 * density + (5 * (density - 2.0f)) + 0.5f);
		result[7] = headerHeight;
		return result;
	}

	/**
	 * INVISIBLE keeps the frames' layout space, so showControls can bring them back without moving
	 * anything.
	 */
	public void hideControls() {
		View mainLayout = this.findView(1011);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.INVISIBLE);
		}
		mainLayout = this.findView(1010);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.INVISIBLE);
		}
		mainLayout = this.findView(1012);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.INVISIBLE);
		}
	}

	public void showControls() {
		View mainLayout = this.findView(1011);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.VISIBLE);
		}
		mainLayout = this.findView(1010);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.VISIBLE);
		}
		mainLayout = this.findView(1012);
		if (mainLayout != null) {
			mainLayout.setVisibility(View.VISIBLE);
		}
	}

	// @param	url	url
	public void loadUrl(final String url) {
		// try custom schema
		if (this.handleUrl(url)) {
			return;
		}
		// Only http(s) URLs reach this point, because handleUrl has already consumed every other
		// scheme.
		WebView webView = this.getWebView();
		if (webView != null) {
			webView.loadUrl(url);
		}
		// timeoutTask runs on the handler one second after loading starts; close removes it if it
		// is still pending.
		this.handler.postDelayed(this.timeoutTask, 1000);
	}

	/**
	 * Returns true when the URL was handled outside the WebView, in which case the overlay is
	 * already closed. Returns false for null or http(s) URLs, so the caller loads them.
	 */
	public final boolean handleUrl(String url) {
		if (url == null) {
			return false;
		}
		if (url.startsWith("http://market.android.com/")) {
			url = url.replace("http://market.android.com/", "market://");
		} else if (url.startsWith("https://market.android.com/")) {
			url = url.replace("https://market.android.com/", "market://");
		} else if (url.startsWith("http://play.google.com/store/apps/")) {
			url = url.replace("http://play.google.com/store/apps/", "market://");
		} else if (url.startsWith("https://play.google.com/store/apps/")) {
			url = url.replace("https://play.google.com/store/apps/", "market://");
		}
		
		// Tries the view Intent with setIntentFlags false, then with true. If both fail, it shows
		// a toast. The overlay closes either way.
		if (url.startsWith("market://") || url.startsWith("tstore://") || url.startsWith("cstore://") || url.startsWith("ozstore://") || url.startsWith("onestore://")) {
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
			    intent.setData(Uri.parse(url));
			    AdUtils.setIntentFlags(intent, false);
			    this.context.startActivity(intent);
			} catch (Exception e) {
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					AdUtils.setIntentFlags(intent, true);
					this.context.startActivity(intent);
				} catch (Exception ee) {
					AdUtils.showToast(this.context, AdTextResources.getInstance().marketErrorText);
				}
			}
			this.close();
			return true;
		} else if (url.startsWith("intent://")) {
			String packageName = null;
			Intent intent = null;
			try {
				// The explicit component and selector are cleared so the parsed intent resolves
				// only by its action, data, category and package. It is launched only when it
				// names a package.
				intent = Intent.parseUri(url, 0);
				intent.addCategory(Intent.CATEGORY_BROWSABLE);
				intent.setComponent(null);
				intent.setSelector(null);
				packageName = intent.getPackage();
				if (packageName != null) {
					AdUtils.setIntentFlags(intent, false);
					this.context.startActivity(intent);
				} else {
					AdUtils.showToast(this.context, AdTextResources.getInstance().intentErrorText);
				}
			} catch (URISyntaxException e) {
				AdUtils.showToast(this.context, AdTextResources.getInstance().intentErrorText);
			} catch (ActivityNotFoundException e) {
				// When no activity handles the intent, the store page for its package is opened
				// instead.
				Log.d("adkit", "no activity found for this intent.. try to go to Googleplay...");
				AdUtils.openMarket(this.context, packageName, false);
			} catch (Exception e) {
				try {
					AdUtils.setIntentFlags(intent, true);
					this.context.startActivity(intent);
				} catch (Exception ieex) {
					Log.d("adkit", "no activity found for this intent.. try to go to Googleplay...");
					AdUtils.openMarket(this.context, packageName, false);
				}
			}
			this.close();
			return true;
		} else if (url.startsWith("close://")) {
			this.close();
			return true;
		} else if (!url.startsWith("http://") && !url.startsWith("https://")) {
			// if not http://, open it if app exists
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
			    AdUtils.setIntentFlags(intent, false);
				this.context.startActivity(intent);
			} catch (Exception ignore) {
				// error : the url is not valid ( not standard, not package exists)
			}
			this.close();
			return true;
		} else {
			// http(s) page
			return false;
		}
	}

	// @return	boolean	true if consumes, false if not
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always consumes the key: it steps back in WebView history when possible, otherwise
		// it closes the overlay.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			if (this.canGoBack()) {
				this.goBack();
			} else {
				this.close();
			}
			return true;
		}
		return false;
	}

	// see WebBackForwardList
	public final boolean canGoBack() {
		WebView webView = this.getWebView();
		return webView != null && webView.canGoBack();
	}

	public final void goBack() {
		WebView webView = this.getWebView();
		if (webView != null) {
			webView.goBack();
		}
	}

	public void showProgress() {
		ProgressBar loading = (ProgressBar)this.findView(9);
		if (loading != null) {
			loading.setVisibility(View.VISIBLE);
			// Focus moves to the progress bar while it is visible, so its key listener receives
			// keys.
			loading.requestFocus();
		}
	}

	public void hideProgress() {
		ProgressBar loading = (ProgressBar)this.findView(9);
		if (loading != null) {
			loading.setVisibility(View.GONE);
		}
	}

	/**
	 * Each step is guarded, so calling close on an already detached view is harmless. However,
	 * every call fires closeListener again.
	 */
	public void close() {
		if (this.parent != null) {
			this.parent.requestFocus(); 
		}
		if (this.handler != null) {
			this.handler.removeCallbacks(this.timeoutTask);
		}
		if (this.getParent() != null) {
			if (this.getParent() instanceof ViewGroup) {
				((ViewGroup)this.getParent()).removeView(this);
			}
		}
		if (this.closeListener != null) { 
			this.closeListener.onAction();
		}
	}

	public static boolean isFinished(AdBrowserView view) {
		return view.finished;
	}

	/**
	 * Returns the value it stored; setTimestamp works the same way.
	 */
	public static boolean setFinished(AdBrowserView view, boolean finished) {
		view.finished = finished;
		return finished;
	}

	public static long getTimestamp(AdBrowserView view) {
		return view.timestamp;
	}

	public static long setTimestamp(AdBrowserView view, long timestamp) {
		view.timestamp = timestamp;
		return timestamp;
	}

	public static boolean dispatchUrl(AdBrowserView view, String url) {
		return view.handleUrl(url);
	}

	public static Handler getHandler(AdBrowserView view) {
		return view.handler;
	}

	// @param	value	value
	public void setBottomText(String value) {
		TextView botTV = (TextView)this.findView(2);
		if (botTV != null) {
			botTV.setText(value);
		}
	}

	// @param	value	value
	public void setTitle(String value) {
		TextView titleTV = (TextView)this.findView(1);
		if (titleTV != null) {
			titleTV.setText(value);
		}
	}

	/**
	 * Parent inner size in pixels, set by buildLayout and used by create for the layout params.
	 */
	public int width = 0;
	public int height = 0;

	public Context context = null;
	public ViewGroup parent = null;
	public boolean finished = false;
	public long timestamp = 0;
	public ActionCallback closeListener = null;
	/**
	 * Bound to the Looper of the thread that constructs the view.
	 */
	public Handler handler = new Handler();
	public Runnable timeoutTask = new PollingRunnable(this);
}
