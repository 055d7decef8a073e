// Stand-in for com.facebook.ads.AudienceNetworkAds (Facebook Audience Network SDK: Maven Central serves 5.8.0, but its core is Dalvik code that a JVM cannot load).
// Initialization succeeds at once with no ad networks; the listener is told on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            initialized = true;
            InitListener target = listener;
            String message = AdSettings.debuggerOn ? "Initialized, SDK debugger on" : "Initialized";
            new Handler(Looper.getMainLooper()).post(() -> {
                if (target != null) target.onInitialized(new InitResult(message));
            });
        }
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
