package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * A native ad being loaded and shown in an app's layout. State: 0 idle, 1 loading, 2 loaded,
 * 3 started. Load results reach it through AdRequestCallback; its listener (AdItem3) passes them
 * on to the app.
 */
public class NativeAdItem extends ImageAdItem {
	public Context context = null;
	public AdListener listener = null;
	public AdItem3 loader = null;
	public ViewGroup attachedLayout = null;
	public int adState = 0;
	public boolean started = false;
	public int errorCode = 0;
	public long adId = 0;
	public int width = 0;
	public int height = 0;
	public float density = 1f;
	public int pixelWidth = 0;
	public int pixelHeight = 0;
	public Bitmap content = null;

	public NativeAdItem(Context context, AdItem3 loader, AdListener listener) {
		super();
		this.context = context;
		this.loader = loader;
		this.listener = listener;
	}

	@Override
	public void parseFrom(com.tnkfactory.framework.vo.ValueObject vo) {
		super.parseFrom(vo);
		errorCode = retCode;
		adId = appId;
	}

	/** Sizes in pixels from a size in dp. */
	public void prepareSize(Context context, int width, int height, float density) {
		this.width = width;
		this.height = height;
		this.density = density;
		pixelWidth = (int) (width * density + 0.5f);
		pixelHeight = (int) (height * density + 0.5f);
	}

	public void loadContent(Context context) {
		content = loadBitmap(context);
	}

	/** Shows the loaded ad in its layout: starts once and reports the impression in the background. */
	public void attach(ViewGroup layout) {
		attachedLayout = layout;
		if (adState == 2) {
			if (layout.isShown()) {
				startAd();
			} else {
				addLayoutListener();
			}
		}
	}

	final void startAd() {
		if (started) return;
		started = true;
		adState = 3;
		new RefreshThread2(this).start();
	}

	final void addLayoutListener() {
		final ViewGroup layout = attachedLayout;
		layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (layout.isShown()) {
					layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
					startAd();
				}
			}
		});
	}

	/** Reports the impression of a started native ad. */
	static final class RefreshThread2 extends Thread {
		final NativeAdItem item;

		RefreshThread2(NativeAdItem item) {
			this.item = item;
		}

		@Override
		public void run() {
			item.openView(item.context);
		}
	}

	public static AdListener getListener(NativeAdItem x) { return x.listener; }
	public static void setAdState(NativeAdItem x, int state) { x.adState = state; }
	public static void setStarted(NativeAdItem x, boolean started) { x.started = started; }
	public static ViewGroup getAttachedLayout(NativeAdItem x) { return x.attachedLayout; }
	public static void startAdFromInner(NativeAdItem x) { x.startAd(); }
	public static void addLayoutListenerFromInner(NativeAdItem x) { x.addLayoutListener(); }
	public static AdItem3 getLoader(NativeAdItem x) { return x.loader; }
	public static Context getContext(NativeAdItem x) { return x.context; }
	public static Context contextOf(NativeAdItem x) { return x.context; }
}
