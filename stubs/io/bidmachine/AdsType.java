// Stand-in for the BidMachine SDK's io.bidmachine.AdsType.
package io.bidmachine;

public enum AdsType {
    Banner, Interstitial, Rewarded, Native
}
