/*
 * Stand-in for RxCache (com.github.VictorAlbertos.RxCache, not served). The app's configuration
 * only sets one option on the builder and builds no cache, so the builder keeps that option.
 */
package io.rx_cache2.internal;

public final class RxCache {
    public static final class Builder {
        boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }
    }
}
