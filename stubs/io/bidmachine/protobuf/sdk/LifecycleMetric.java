// Stand-in for the BidMachine SDK's protobuf message io.bidmachine.protobuf.sdk.LifecycleMetric.
package io.bidmachine.protobuf.sdk;

public class LifecycleMetric {
    public enum LifecycleState {
        LIFECYCLE_STATE_UNSPECIFIED, UNRECOGNIZED
    }
}
