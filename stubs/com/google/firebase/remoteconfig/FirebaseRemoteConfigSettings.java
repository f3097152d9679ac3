package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's settings: only the minimum fetch interval, in seconds.
 */
public class FirebaseRemoteConfigSettings {

    private final long fetchInterval;

    private FirebaseRemoteConfigSettings(long fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public static class Builder {

        /**
         * This is 0 if never set, whereas the SDK's builder defaults to twelve hours.
         */
        private long fetchInterval;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            fetchInterval = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(fetchInterval);
        }
    }
}
