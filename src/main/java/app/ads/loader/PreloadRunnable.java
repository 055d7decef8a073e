/*
 * Shared, stateless Runnable that asks AdsManager's interstitial to load each time it runs, so the
 * same instance can be posted repeatedly.
 */
package app.ads.loader;

import app.lib.ads.config.AdsManager;

public final class PreloadRunnable implements Runnable {

  @Override public final void run() {
    AdsManager.instance.getInterstitial().load();
  }

  public static final PreloadRunnable instance = new PreloadRunnable();

}
