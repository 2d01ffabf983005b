// Stand-in for BidMachine's io.bidmachine.BidMachine.
package io.bidmachine;

import android.content.Context;

/** The SDK entry; b fetches a bid token, doing nothing here. */
public class BidMachine {
    public static void b(BidTokenCallback callback, Context context, AdPlacementConfig config) {
    }
}
