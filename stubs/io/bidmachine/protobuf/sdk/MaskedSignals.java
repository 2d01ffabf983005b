// Stand-in for BidMachine's protobuf io.bidmachine.protobuf.sdk.MaskedSignals.
package io.bidmachine.protobuf.sdk;

public class MaskedSignals {
    public static class Builder {
    }
}
