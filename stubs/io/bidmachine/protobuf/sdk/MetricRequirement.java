// Stand-in for the BidMachine SDK's protobuf message io.bidmachine.protobuf.sdk.MetricRequirement.
package io.bidmachine.protobuf.sdk;

/** A metric requirement; which metric it holds is its MetricCase. */
public class MetricRequirement {
    public enum MetricCase {
        GEOMETRY_METRIC, VISIBILITY_METRIC, LIFECYCLE_METRIC, OVERLAP_METRIC, METRIC_NOT_SET
    }

    private final MetricCase metricCase;

    public MetricRequirement(MetricCase metricCase) {
        this.metricCase = metricCase;
    }

    public MetricCase getMetricCase() {
        return metricCase;
    }
}
