// Stand-in for the BidMachine SDK's protobuf message io.bidmachine.protobuf.sdk.VisibilityMetric.
package io.bidmachine.protobuf.sdk;

public class VisibilityMetric {
    public enum VisibilityScope {
        VISIBILITY_SCOPE_UNSPECIFIED, UNRECOGNIZED
    }
}
