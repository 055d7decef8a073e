/*
 * Two-level bitmap cache for ad icons, in memory and on disk. Memory holds soft references keyed
 * by the icon ID as a string, or by the file name taken from a URL. Disk files live in the app
 * cache directory under "tnkad". Icons arrive from the API as bytes, from a file checked against a
 * timestamp, or by HTTP download, and each path fills both levels. purgeOldFiles removes files
 * older than 28 days, at most once a day. getInstance lazily creates one shared instance.
 */
package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class IconCache {
	/**
	 * Values are SoftReferences, so the garbage collector can reclaim bitmaps under memory
	 * pressure. All access goes through synchronized blocks on this map.
	 */
	public final Map memoryCache = new HashMap();

	public IconCache() {
		super();
	}

	public final Bitmap getMemoryBitmap(long iconId) {
		return getCachedBitmap(String.valueOf(iconId));
	}

	/**
	 * Returns null when the server sends nothing or any step throws. The error is logged instead
	 * of passed on.
	 */
	public Bitmap loadIconFromServer(Context context, long iconId) {
		Bitmap bitmap = null;
		try {
			AdManager adManager = AdManager.get(context);
			byte[] data = adManager.getClient().fetchIconBytes(iconId);
			// A successful decode is both cached in memory and re-encoded to the icon's PNG file
			// by saveToDisk.
			if(data!=null) {
				bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, null);
				saveToDisk(context, iconId, bitmap);
			}
		} catch (Exception e) {
			AdLog.error("icon : error reading image " + e.toString());
		}

		return bitmap;
	}

	/**
	 * Checks memory first, then disk. A file modified before checkTimestamp counts as stale, and
	 * null is returned.
	 */
	public Bitmap loadIconFromFile(Context context, long iconId, long checkTimestamp) {
		Bitmap bitmap = getMemoryBitmap(iconId);
		if (bitmap == null) {
			File file = getIconFile(context, iconId);
			if (file.exists() && file.lastModified() >= checkTimestamp) {
				bitmap = BitmapFactory.decodeFile(file.getPath());
				if(bitmap!=null) cacheBitmapById(iconId, bitmap);
			}
		}

		return bitmap;
	}

	/**
	 * Downloads with 5-second connect and read timeouts. Only an HTTP 200 response is decoded and
	 * stored, and other codes or errors return null.
	 */
	public Bitmap downloadIcon(Context context, long iconId, String url) {
		Bitmap result = null;
		HttpURLConnection conn = null;
		try {
			File dir;
			conn = (HttpURLConnection) new URL(url)
			.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);

			int resCode = conn.getResponseCode();

			byte[] bytes;

			if (resCode == HttpURLConnection.HTTP_OK) {
				InputStream input = conn.getInputStream();
				try {
					bytes = AdUtils.readStream(input);
				} finally {
					input.close();
				}
				
				result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
				// A positive ID stores the icon under its ID and the tnk_<id>.png file. Zero or
				// negative IDs fall back to the URL's last path segment as both key and file name.
				if(iconId>0) {
					cacheBitmapById(iconId, result);
					dir = getIconFile(context, iconId);
				} else {
					String key = fileNameFromUrl(url);
					putMemoryBitmap(key, result);
					dir = getFileInDir(context, key);
				}
				// The original downloaded bytes are written, not a re-encoded bitmap.
				AdUtils.writeFile(bytes, dir);
			}
		} catch (Exception e) {
			AdLog.error("icon : error reading image " + e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}

		return result;
	}

	public Bitmap loadIconByUrl(Context context, String url) {
		String key = fileNameFromUrl(url);

		Bitmap bitmap = getCachedBitmap(key);
		if (bitmap == null) {
			File file = getFileInDir(context, key);
			if (file.exists()) {
				bitmap = BitmapFactory.decodeFile(file.getPath());
				if (bitmap != null) {
					putMemoryBitmap(key, bitmap);
				}
			}
		}

		return bitmap;
	}

	// extract key
	public static String fileNameFromUrl(String url) {
		// For "img/banner.png" the key is "banner.png". A string without "/" is returned whole,
		// because lastIndexOf gives -1. Null or empty input gives null.
		String result = null;
		try {
			if ((url != null) && (url.length() > 0)) {
				int pos = url.lastIndexOf("/");
				result = url.substring(pos + 1);
			}
		} catch (Exception e) {
			AdLog.error("GFFU " + url + " : " + e.toString());
		}
		return result;
	}

	/**
	 * Returns null both for an unknown key and for an entry whose bitmap has been reclaimed.
	 */
	public final Bitmap getCachedBitmap(String key) {
		Bitmap bitmap = null;
		synchronized (memoryCache) {
			SoftReference ref = (SoftReference) memoryCache.get(key);
			if (ref != null) {
				bitmap = (Bitmap) ref.get();
			}
		}

		return bitmap;
	}
	public final void cacheBitmapById(long iconId, Bitmap bitmap) {
		String key = String.valueOf(iconId);
		putMemoryBitmap(key, bitmap);
	}
	
	/**
	 * Returns early if less than 86400000 ms, one day, has passed since the last recorded purge.
	 */
	public void purgeOldFiles(Context context) {
		long prevTs = AdPrefs.getLastPurgeTime(context);
		long sysTs = System.currentTimeMillis();
		if((sysTs-prevTs)<86400000)	return;

		AdLog.info("## icon cache purge.");

		try {
			// Files last modified before this cutoff, 28 days ago, are deleted.
			long fourWeeks = System.currentTimeMillis() - (1000L * 60 * 60 * 24
					* 28);
			// If listFiles returns null, the loop throws. The catch logs it, and the purge time is
			// still recorded below.
			for (File file : getIconDir(context).listFiles()) {
				if (file.exists() && file.isFile() && file.lastModified() < fourWeeks) {
					file.delete();
				}
			}
		} catch (Exception e) {
			AdLog.error("PCF " + e.toString());
		}

		// Recorded even after a failed sweep, so the next attempt waits another day.
		AdPrefs.setLastPurgeTime(context);
	}

	/**
	 * The bitmap is cached in memory before the file write, so a failed write still leaves it
	 * usable for this process.
	 */
	public final void saveToDisk(Context context, long iconId, Bitmap iconBitmap) {
		cacheBitmapById(iconId, iconBitmap);

		File file = getIconFile(context, iconId);
		FileOutputStream fos = null;

		try {
			fos = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		} catch (Exception e) {
			// ignored: the icon stays in the memory cache only
		} finally {
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					// ignored
				}
			}
		}
	}

	public static IconCache getInstance() {
		if (instance == null) {
			instance = new IconCache();
		}
		return instance;
	}

	public final void putMemoryBitmap(String key, Bitmap bitmap) {
		synchronized (memoryCache) {
			memoryCache.put(key, new SoftReference(bitmap));
		}
	}

	/**
	 * Creates the directory on demand, so every file lookup works even after the cache directory
	 * was cleared.
	 */
	public final File getIconDir(Context context) {
		File dir = new File(context.getCacheDir(), "tnkad");
		if (!dir.exists()) {
			dir.mkdirs();
		}

		return dir;
	}

	/**
	 * Icon 42 maps to "tnk_42.png" in the icon directory.
	 */
	public final File getIconFile(Context context, long iconId) {
		return getFileInDir(context, "tnk_" + iconId + ".png");
	}

	public final File getFileInDir(Context context, String fileName) {
		return new File(getIconDir(context), fileName);
	}

	public static IconCache instance = null;

}
