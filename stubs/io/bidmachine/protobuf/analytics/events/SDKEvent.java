// Stand-in for the BidMachine SDK's io.bidmachine.protobuf.analytics.events.SDKEvent.
package io.bidmachine.protobuf.analytics.events;

import com.explorestack.protobuf.Struct;
import com.google.protobuf.StringValue;
import com.google.protobuf.Timestamp;

import io.bidmachine.protobuf.sdk.Error;

/** An analytics event; fields left unset are null. */
public final class SDKEvent {
    public final int action;
    public final boolean billable;
    /**
     * An unset message field such as context stays null in this stub, while a generated protobuf
     * message returns the field's default instance and never null.
     */
    public final Struct context;
    public final Timestamp startTime;
    public final Timestamp finishTime;
    public final StringValue adType;
    public final StringValue network;
    /**
     * An unset price stays null here, while a generated protobuf message gives 0.0 for an unset
     * double field.
     */
    public final Double price;
    public final Struct customParams;
    public final Error error;

    private SDKEvent(Builder b) {
        action = b.action;
        billable = b.billable;
        context = b.context;
        startTime = b.startTime;
        finishTime = b.finishTime;
        adType = b.adType;
        network = b.network;
        price = b.price;
        customParams = b.customParams;
        error = b.error == null ? null : b.error.build();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private int action;
        private boolean billable;
        private Struct context;
        private Timestamp startTime;
        private Timestamp finishTime;
        private StringValue adType;
        private StringValue network;
        private Double price;
        private Struct customParams;
        private Error.Builder error;

        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setBillable(boolean billable) {
            this.billable = billable;
            return this;
        }

        public Builder setContext(Struct context) {
            this.context = context;
            return this;
        }

        public Builder setStartTime(Timestamp startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setFinishTime(Timestamp finishTime) {
            this.finishTime = finishTime;
            return this;
        }

        public Builder setAdType(StringValue adType) {
            this.adType = adType;
            return this;
        }

        public Builder setNetwork(StringValue network) {
            this.network = network;
            return this;
        }

        public Builder setPrice(double price) {
            this.price = price;
            return this;
        }

        public Builder setCustomParams(Struct customParams) {
            this.customParams = customParams;
            return this;
        }

        public Builder setError(Error.Builder error) {
            this.error = error;
            return this;
        }

        public SDKEvent build() {
            return new SDKEvent(this);
        }
    }
}
