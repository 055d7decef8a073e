/*
 * Static helpers that create standard views and apply optional layout parameters and an ID through
 * applyLayout. findView returns null for a null parent instead of throwing.
 */
package ad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 주의 : 인자로 넘어오는 LayoutParams가 null일 수 있음.
 */
public class ViewFactory {
	
	/**
	 * A null parent gives null, so lookups can be chained on views that may not exist.
	 */
	public static View findView(View parent, int viewId) {
		return parent==null ? null : parent.findViewById(viewId);
	}
	
	public static ImageView createImageView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		ImageView imageView = new ImageView(context);
		applyLayout(imageView, lp, viewId);
		return imageView;
	}
	
	/**
	 * A null view is ignored.
	 */
	public static void applyLayout(View view, ViewGroup.LayoutParams lp, int id) {
		if(view==null) return;
		// With null parameters the view keeps whatever layout parameters it already has.
		if(lp!=null) view.setLayoutParams(lp);
		// Only positive IDs are applied. Zero or a negative value leaves the view's current ID
		// unchanged.
		if(id>0) view.setId(id);
	}
	
	public static TextView createTextView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		TextView textView = new TextView(context);
		applyLayout(textView, lp, viewId);
		return textView;
	}
	
	public static Button createButton(Context context, ViewGroup.LayoutParams lp, int viewId) {
		Button button = new Button(context);
		applyLayout(button, lp, viewId);
		return button;
	}
	
	public static ImageButton createImageButton(Context context, ViewGroup.LayoutParams lp, int viewId) {
		ImageButton imageButton = new ImageButton(context);
		applyLayout(imageButton, lp, viewId);
		return imageButton;
	}
	
	public static ListView createListView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		ListView listView = new ListView(context);
		applyLayout(listView, lp, viewId);
		return listView;
	}
	
	public static ProgressBar createProgressBar(Context context, ViewGroup.LayoutParams lp, int viewId) {
		// Uses the platform's inverse progress bar style attribute instead of the default style.
		ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
		applyLayout(progressBar, lp, viewId);
		return progressBar;
	}
	
	public static WebView createWebView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		WebView webView = new WebView(context);
		applyLayout(webView, lp, viewId);
		return webView;
	}
	
	/**
	 * Builds the project's VideoSurfaceView the same way as the platform widgets above.
	 */
	public static VideoSurfaceView createCustomView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		VideoSurfaceView customView = new VideoSurfaceView(context);
		applyLayout(customView, lp, viewId);
		return customView;
	}
	
	public static RelativeLayout createRelativeLayout(Context context, ViewGroup.LayoutParams lp, int viewId) {
		RelativeLayout relativeLayout = new RelativeLayout(context);
		applyLayout(relativeLayout, lp, viewId);
		return relativeLayout;
	}
	
	public static LinearLayout createLinearLayout(Context context, ViewGroup.LayoutParams lp, int viewId) {
		LinearLayout linearLayout = new LinearLayout(context);
		applyLayout(linearLayout, lp, viewId);
		return linearLayout;
	}
	
	public static View createView(Context context, ViewGroup.LayoutParams lp, int viewId) {
		View view = new View(context);
		applyLayout(view, lp, viewId);
		return view;
	}
}
