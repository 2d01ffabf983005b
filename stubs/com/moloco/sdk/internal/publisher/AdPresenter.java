// Stand-in for the Moloco SDK's com.moloco.sdk.internal.publisher.AdPresenter.
package com.moloco.sdk.internal.publisher;

public class AdPresenter {
    public final Config config;

    public AdPresenter(Config config) {
        this.config = config;
    }

    public static class Config {
        public final boolean frameAccurateEnabled;

        public Config(boolean frameAccurateEnabled) {
            this.frameAccurateEnabled = frameAccurateEnabled;
        }
    }
}
