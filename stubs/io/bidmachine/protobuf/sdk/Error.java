// Stand-in for the BidMachine SDK's io.bidmachine.protobuf.sdk.Error.
package io.bidmachine.protobuf.sdk;

/** An error with an optional reason, each a code and description. */
public final class Error {
    /**
     * Both stay null when unset here, whereas protobuf getters return a default instance.
     */
    public final Data error;
    public final Data reason;

    private Error(Data error, Data reason) {
        this.error = error;
        this.reason = reason;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Data error;
        private Data reason;

        public Builder setError(Data error) {
            this.error = error;
            return this;
        }

        public Builder setReason(Data reason) {
            this.reason = reason;
            return this;
        }

        public Error build() {
            return new Error(error, reason);
        }
    }

    public static final class Data {
        public final int code;
        public final String description;

        private Data(int code, String description) {
            this.code = code;
            this.description = description;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int code;
            private String description = "";

            public Builder setCode(int code) {
                this.code = code;
                return this;
            }

            /**
             * Stores null as given; generated protobuf setters throw NullPointerException on null.
             */
            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Data build() {
                return new Data(code, description);
            }
        }
    }
}
