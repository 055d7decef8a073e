package ad.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AdImageCache {

	// conditional request :
	// the cache file is used without request if it was modified at or after diff (diff != 0),
	// else the server answers 200(OK) with a new image (saved to the cache file) or 304(Not Modified)
	// @param	cacheFile	cache saved/retrieved file
	// @param	url	url
	// @param	diff	minimum modified time of a usable cache file, 0 to always request
	// @return	Bitmap	image bitmap		 
	public static Bitmap loadBitmap(File cacheFile, String url, long diff) {
		InputStream is = null;
		Bitmap bitmap = null;
		try {
			long lastModified = 0;
			// A missing or empty file counts as time 0. It is never read directly, and a zero
			// If-Modified-Since sends no header, so the server returns the full image.
			if (cacheFile.exists() && cacheFile.length() > 0) {
				lastModified = cacheFile.lastModified();
			}
			if (diff != 0 && lastModified >= diff) {
				// recent file : just read it
				is = new FileInputStream(cacheFile);
				bitmap = BitmapFactory.decodeStream(is);
			} else {
				HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
				httpConn.setConnectTimeout(10000);
				httpConn.setReadTimeout(20000);
				//	cache : 서버요청하지 않고 자신의 로컬의 복사본 (사본을 파일형태로 저장하면 FileCache ) 을 사용함. 
				httpConn.setIfModifiedSince(lastModified);
				switch (httpConn.getResponseCode()) {
					// Bytes are cached even if decoding fails. The new file time lets later calls
					// with an older diff skip the request.
					case HttpURLConnection.HTTP_OK: 
						is = httpConn.getInputStream();
						byte[] buf = AdUtils.readBytes(is);
						bitmap = BitmapFactory.decodeByteArray(buf, 0, buf.length);
						AdUtils.writeFile(buf, cacheFile);
						break;
					case HttpURLConnection.HTTP_NOT_MODIFIED:
						httpConn.disconnect();
						is = new FileInputStream(cacheFile);
						bitmap = BitmapFactory.decodeStream(is);
						break;
					// Other status codes return null and leave the cache file untouched.
					default:
						httpConn.disconnect();
						break;
				}
			}
		} catch (Throwable t) {
			AdLog.error("fad : error reading image " + t.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}

	/**
	 * Returns null if the directory or file cannot be set up.
	 */
	public static File getCacheFile(Context context, String filename) {
		File cacheFile = null;
		try {
			File dir = new File(context.getCacheDir(), "tnkad");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			cacheFile = new File(dir, filename);
		} catch (Exception e) {
			Log.e("adkit", "GICF " + e.toString());
		}
		return cacheFile;
	}

	// @param	urlString	url
	// @return	String	filename from url
	public static String fileNameFromUrl(String urlString) {
		String filename = null;
		if (urlString != null && urlString.length() > 0) {
			try {
				int fileNameIndex = urlString.lastIndexOf("/");
				filename = urlString.substring(fileNameIndex + 1);
			} catch (Exception e) {
				AdLog.error("GFFU " + urlString + " : " + e.toString());
			}
		}
		return filename;
	}

	// purge image cache
	public static void purgeCache(Context context) {
		// Runs at most once a day and deletes cache files older than 21 days. A missing directory
		// fails inside the catch, and the purge time is still saved.
		long reservedTime = AdPrefs.getCachePurgeTime(context);
		final long oneDayMilipSecond =  1 * 24 * 3600 * 1000L; //1day
		if (System.currentTimeMillis() - reservedTime < oneDayMilipSecond) {
			return;
		}
		Log.d("adkit", "## fad cache purge.");
		try {
			File dir = new File(context.getCacheDir(), "tnkad");
			long oldTime = System.currentTimeMillis() - 21 * 24 * 3600 * 1000L; //21 day ago
			File[] files = dir.listFiles();
			for (File file : files) {
				if (!file.exists() || !file.isFile()) {
					continue;
				}
				if (file.lastModified() < oldTime) {
					file.delete();
				}
			}
		} catch (Exception e) {
			AdLog.error("PICF " + e.toString());
		}
		AdPrefs.saveCachePurgeTime(context);
	}

	public static Bitmap fetchBitmap(Context context, String url, long diff) {
		String filename = fileNameFromUrl(url);
		if (filename == null) {
			return null;
		}
		// find/create file
		File bitmapFile = getCacheFile(context, filename);
		// A null cache file fails inside loadBitmap's catch and returns null.
		Bitmap bitmap = loadBitmap(bitmapFile, url, diff);

		// purge
		purgeCache(context);
		return bitmap;
	}
}
