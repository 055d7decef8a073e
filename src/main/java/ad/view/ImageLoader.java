/*
 * Binds images to ImageViews by key through a soft-reference cache and loads misses on an
 * IconLoaderThread. display and displayById record the key each view wants in pendingViews and, on
 * a cache miss, queue a MSG_CALLLOAD message. Handling that message starts the loader thread once
 * and asks it to load. An entry's cacheKey is 0 while missing, becomes 1 when collectReady hands
 * the key out, and becomes 2 when cacheBitmap stores a result. MSG_LOADDATA makes loadPending
 * rebind the waiting views from the cache. pause stops scheduling, handling and caching until
 * resume.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader implements Handler.Callback {

	private static final int MSG_CALLLOAD = 1;
	private static final int MSG_LOADDATA = 2;
	
	/**
	 * messagePending keeps a second MSG_CALLLOAD from being queued while one is outstanding.
	 */
	public boolean messagePending, paused;
	public Context context = null;
	public final ConcurrentHashMap cache;
	public final ConcurrentHashMap pendingViews;
	public final Handler handler;
	public IconLoaderThread thread;
	/**
	 * Maps the decimal text of an ad id to the imgidt given to displayById; this class only writes
	 * it and exposes it through getTimestamps.
	 */
	public final Map timestamps;
	
	public ImageLoader(Context context) {
		super();
		cache = new ConcurrentHashMap();
		pendingViews = new ConcurrentHashMap();
		timestamps = new HashMap();
		handler = new Handler(this);
		this.context = context;
	}

	public void clearCache() {
		cache.clear();
	}

	public void pause() {
		paused = true;
	}

	public void displayById(ImageView imageView, long adid, long imgidt) {
		// Ad id 0 clears the view and stops tracking it instead of loading anything.
		if (adid == 0L) {
			imageView.setImageDrawable(null);
			pendingViews.remove(imageView);
		} else {
			String key = String.valueOf(adid);
			// Keys are the decimal id text, for example 123 becomes "123", so ids and URLs share
			// one cache.
			timestamps.put(key, imgidt);
			if (!bindCached(imageView, key)) {
				pendingViews.put(imageView, key);
				if (!paused)
					scheduleLoad();
			} else {
				pendingViews.remove(imageView);
			}
		}
	}

	public void display(ImageView imageview, String url) {
		if (url == null) {
			imageview.setImageDrawable(null);
			pendingViews.remove(imageview);
		} else {
			if (!bindCached(imageview, url)) {
				pendingViews.put(imageview, url);
				if (!paused)
					scheduleLoad();
			} else {
				pendingViews.remove(imageview);
			}
		}
	}

	/**
	 * 캐시로부터 이미지 바인드를 시도하고 바인드하지 못한 항목은 상태를 0으로 놓아둔다.
	 */
	public final boolean bindCached(ImageView image, String url) {
		// A first request creates an empty entry so that collectReady can pick the key up later.
		SoftCacheEntry e = (SoftCacheEntry) cache.get(url);
		if(e == null) {
			e = new SoftCacheEntry();
			cache.put(url, e);
		}
		else if(e.cacheKey == 2) {
			// 캐시에 담긴 비트맵을 사용한다.
			Bitmap b = null;
			SoftReference r = e.bitmapRef;
			// A loaded entry with no reference means no bitmap was stored. The view stays empty
			// but counts as bound, so the key is not requested again.
			if(r == null) {
				image.setImageDrawable(null);
				return true;
			}
			else {
				b = (Bitmap)r.get();
				if(b != null) {
					image.setImageBitmap(b);
					return true;
				}
			}
			// if we managed to get here, the reference has been cleared and is null
			e.bitmapRef = null;
		}
		// 캐시된 비트맵이 없으면 이미지를 비우고 보류상태를 표시해둔다.
		image.setImageDrawable(null);
		// Setting the state back to 0 queues the key for loading again, which covers a soft
		// reference cleared by the garbage collector.
		e.cacheKey = 0;
		return false;
	}
	
	public final void cacheBitmap(String cachekey, Bitmap bitmap) {
		// While paused, a finished bitmap is dropped and the entry keeps its earlier state.
		if(this.paused) return;
		SoftCacheEntry e = new SoftCacheEntry();
		// The entry is marked loaded even when bitmap is null or the reference could not be
		// allocated, so bindCached shows an empty image instead of asking again.
		e.cacheKey = 2;
		if(bitmap != null) {
			try {
				e.bitmapRef = new SoftReference(bitmap);
			}
			catch(OutOfMemoryError ex) {
				;
			}
		}
		cache.put(cachekey, e);
	}
	
	public final void collectReady(ArrayList arraylist) {
		arraylist.clear();
		// Collects only keys that some view still wants and whose entry is at 0. Moving them to 1
		// keeps a key that two views share from being collected twice.
		Iterator iterator = pendingViews.values().iterator();
		do {
			if(!iterator.hasNext()) break;
			Object obj = iterator.next();
			String url = (String) obj;
			SoftCacheEntry e = (SoftCacheEntry) cache.get(url);
			if (e != null && e.cacheKey == 0) {
				e.cacheKey = 1;
				arraylist.add(url);
			}
		} while (true);
	}
	
	public final void loadPending() {
		Iterator iterator = pendingViews.keySet().iterator();
		do {
			if(!iterator.hasNext()) break;
			Object obj = iterator.next();
			ImageView view = (ImageView) obj;
			// A view bound from the cache leaves the pending map; views still waiting trigger
			// another load round below.
			if(bindCached(view, (String) pendingViews.get(view))) {
				// 즉시 바인드 했으면 등록 목록에서 삭제한다.
				iterator.remove();
			}
		} while (true);
		// 목록에 보류항목이 남아있다면 계속 백그라운드로 돌린다.
		if(!pendingViews.isEmpty()) scheduleLoad();
	}
	
	public final void scheduleLoad() {
		if(!messagePending) {
			messagePending = true;
			handler.sendEmptyMessage(MSG_CALLLOAD);
		}
	}

	public void resume() {
		paused = false;
		if (!pendingViews.isEmpty()) {
			scheduleLoad();
		}
	}

	/**
	 * 백그라운드 쓰레드로 아이콘 로딩 요청
	 */
	@Override
	public boolean handleMessage(Message message) {
		switch (message.what) {
		case MSG_CALLLOAD:
			// Cleared first so that a later display call can queue the next request.
			messagePending = false;
			if (!paused) {
				if (thread == null) {
					// The loader thread is created on the first request and reused afterwards.
					thread = new IconLoaderThread(this);
					thread.start();
				}
				thread.requestLoad();
			}
			return true;

		case MSG_LOADDATA:
			if (!paused) {
				loadPending();
			}
			return true;
		}
		return false;
	}

	/**
	 * These static accessors hand the handler, cache writer, ready-key collector, context and
	 * timestamps to other classes.
	 */
	public static Handler getHandler(ImageLoader instance) {
		return instance.handler;
	}

	public static void putBitmap(ImageLoader instance, String key, Bitmap bitmap) {
		instance.cacheBitmap(key, bitmap);
	}

	public static void collectReadyInto(ImageLoader instance, ArrayList arraylist) {
		instance.collectReady(arraylist);
	}

	public static Context getContext(ImageLoader instance) {
		return instance.context;
	}

	public static Map getTimestamps(ImageLoader instance) {
		return instance.timestamps;
	}
}
