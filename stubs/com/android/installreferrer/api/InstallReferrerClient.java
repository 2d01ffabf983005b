// Stand-in for the Play Install Referrer library's com.android.installreferrer.api.InstallReferrerClient.
package com.android.installreferrer.api;

/** A connection to the install-referrer service, holding the details it answers with. */
public class InstallReferrerClient {
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }

    private final ReferrerDetails details;
    private boolean connected = true;

    public InstallReferrerClient(ReferrerDetails details) {
        this.details = details;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!connected) throw new IllegalStateException("Service not connected");
        return details;
    }

    public void endConnection() {
        connected = false;
    }
}
