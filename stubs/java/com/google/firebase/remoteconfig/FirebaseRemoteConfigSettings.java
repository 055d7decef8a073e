// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings (firebase-config, which the registry does not serve).
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalInSeconds;

    private FirebaseRemoteConfigSettings(long minimumFetchIntervalInSeconds) {
        this.minimumFetchIntervalInSeconds = minimumFetchIntervalInSeconds;
    }

    public static final class Builder {
        private long minimumFetchIntervalInSeconds = 43200L;

        /**
         * This stub keeps a negative interval, unlike Firebase's builder, which throws
         * IllegalArgumentException.
         */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds);
        }
    }
}
