// Stand-in for BidMachine's io.bidmachine.AdPlacementConfig.
package io.bidmachine;

public class AdPlacementConfig {
}
