// Stand-in for BidMachine's io.bidmachine.AdsFormat.
package io.bidmachine;

public enum AdsFormat {
    Banner,
    Interstitial,
    Rewarded
}
