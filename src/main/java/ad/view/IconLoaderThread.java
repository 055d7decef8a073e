/*
 * Background thread that loads icons for an ImageLoader. requestLoad binds a Handler to this
 * thread's looper the first time it is called, so the thread has to be started before then. Each
 * message runs one pass: the loader's ready keys are collected into pendingUrls, and each key is
 * turned into a bitmap through IconCache. A URL is tried in the cache and then downloaded; a
 * numeric id is read from file using its stored timestamp and then fetched from the server. The
 * results are stored back in the loader, whose handler then gets message 2.
 */
package ad.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;

public class IconLoaderThread extends HandlerThread implements Handler.Callback {
  public final ImageLoader loader;
  
  /**
   * Work list of icon keys; each key is removed once its bitmap has been stored.
   */
  public final ArrayList pendingUrls = new ArrayList();
  
  public Handler handler;
  
  public IconLoaderThread(ImageLoader loader) {
    super("IconLoader");
    this.loader = loader;
  }
  
  public void requestLoad() {
    if(handler == null) {
      handler = new Handler(getLooper(), this);
    }
    handler.sendEmptyMessage(0);
  }
  
  // Entries that are not URLs are numeric icon ids.
  public final void loadPending() {
    ImageLoader.collectReadyInto(loader, pendingUrls);
    final int size = pendingUrls.size();
    if(size == 0) return;
    IconCache cache = IconCache.getInstance();
    // The loop walks this snapshot so that removing keys from the list does not shift the entries
    // still to be visited.
    String urls[] = (String[])pendingUrls.toArray(new String[pendingUrls.size()]);
    for(int i = 0; i < size; i++) {
      final String url = urls[i];
      Bitmap icon = null;
      // The prefix check also matches https URLs.
      if(url.startsWith("http")) {
        icon = cache.loadIconByUrl(ImageLoader.getContext(loader), url);
        if(icon == null) {
          // URL icons have no numeric id, so 0L is passed.
          icon = cache.downloadIcon(ImageLoader.getContext(loader), 0L, url);
        }
      } else {
        // A key that is neither http-prefixed nor numeric makes parseLong throw here.
        long id = Long.parseLong(url);
        // Looked up by the same string key; it is null when the loader has no entry for it.
        final Long timestamp = (Long)ImageLoader.getTimestamps(loader).get(url);
        icon = cache.loadIconFromFile(ImageLoader.getContext(loader), id, timestamp);
        if(icon == null) icon = cache.loadIconFromServer(
            ImageLoader.getContext(loader), id);
      }
      // Stored even when null, so a failed load is recorded as a null bitmap.
      ImageLoader.putBitmap(loader, url, icon);
      pendingUrls.remove(url);
    }
    // Any keys still in the list after the loop are also mapped to null.
    for(int i = 0; i < pendingUrls.size(); i++) {
      ImageLoader.putBitmap(loader, (String)pendingUrls.get(i), null);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    loadPending();
    // Sent after every pass, including passes that found nothing to load.
    ImageLoader.getHandler(loader).sendEmptyMessage(2);
    
    return true;
  }
}
