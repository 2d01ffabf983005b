// Stand-in for the Moloco SDK's com.moloco.sdk.internal.client_metrics_data.MetricsLevel.
package com.moloco.sdk.internal.client_metrics_data;

public enum MetricsLevel {
    FRAME_ACCURATE
}
