// Stand-in for BidMachine's io.bidmachine.AdRequest.
package io.bidmachine;

import io.bidmachine.protobuf.sdk.MaskedSignals;

import unnamed.SignalsCallback;

/** An ad request; n collects signals, doing nothing here. */
public class AdRequest {
    public static void n(o owner, MaskedSignals.Builder builder, SignalsCallback callback) {
    }
}
