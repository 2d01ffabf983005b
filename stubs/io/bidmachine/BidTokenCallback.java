// Stand-in for BidMachine's io.bidmachine.BidTokenCallback.
package io.bidmachine;

public interface BidTokenCallback {
}
