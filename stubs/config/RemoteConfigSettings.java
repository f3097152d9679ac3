package config;

/**
 * Stand-in for Firebase Remote Config's settings: only the minimum fetch interval, in seconds.
 */
public class RemoteConfigSettings {

    private final long fetchInterval;

    private RemoteConfigSettings(long fetchInterval) {
        this.fetchInterval = fetchInterval;
    }

    public static class Builder {

        private long fetchInterval;

        public Builder setFetchInterval(long seconds) {
            fetchInterval = seconds;
            return this;
        }

        public RemoteConfigSettings build() {
            return new RemoteConfigSettings(fetchInterval);
        }
    }
}
