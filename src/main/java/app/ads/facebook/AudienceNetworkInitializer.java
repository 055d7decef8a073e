/*
 * Starts the Audience Network SDK through one shared, stateless Initializer, and skips the call
 * when the SDK already reports itself initialized. When AdFlags reports debug, it turns on the SDK
 * debugger before starting. The SDK's init result message is then logged by the listener.
 */
package app.ads.facebook;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import app.config.AdFlags;

/**
 * Helper class to initialize the Facebook Audience Network SDK.
 */
public final class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {

  @Override public void onInitialized(AudienceNetworkAds.InitResult result) {
    Log.d("FBAudienceNetwork", result.getMessage());
  }

  public static final class Initializer {

    public final void initialize(Context context) {
      if (!AudienceNetworkAds.isInitialized(context)) {
        if (AdFlags.instance.isDebug()) {
          AdSettings.turnOnSDKDebugger(context);
        }
        // Each call passes a new listener, but the listener only logs, so no state is carried
        // between calls.
        AudienceNetworkAds.buildInitSettings(context).withInitListener(new AudienceNetworkInitializer()).initialize();
      }
    }
  }

  // ========= COMPANION OBJECT =======================================

  public static final Initializer DEFAULT = new Initializer();

}
