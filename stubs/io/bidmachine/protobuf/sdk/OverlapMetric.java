// Stand-in for the BidMachine SDK's protobuf message io.bidmachine.protobuf.sdk.OverlapMetric.
package io.bidmachine.protobuf.sdk;

public class OverlapMetric {
    public enum OverlapScope {
        OVERLAP_SCOPE_UNSPECIFIED, UNRECOGNIZED
    }
}
