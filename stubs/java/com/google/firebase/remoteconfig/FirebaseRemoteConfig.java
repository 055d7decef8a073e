// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config, which the registry does not serve).
// There is no server: a fetch succeeds with no remote values, so every key reads as its default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static FirebaseRemoteConfig instance;
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Resolves to true only when newly fetched values were activated; a fetch with no values activates none. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** No value was ever fetched or set as a default, so every key reads as the empty string. */
    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }
}
