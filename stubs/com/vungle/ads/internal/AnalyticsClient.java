// Stand-in for Vungle SDK's com.vungle.ads.internal.AnalyticsClient.
package com.vungle.ads.internal;

import com.vungle.ads.internal.protos.Sdk;

/** Error analytics; b does nothing here. */
public class AnalyticsClient {
    public static void b(Sdk.SDKError.Reason reason, String message, com.vungle.ads.internal.util.t logEntry) {
    }
}
