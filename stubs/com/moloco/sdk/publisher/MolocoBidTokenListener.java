// Stand-in for the Moloco SDK's com.moloco.sdk.publisher.MolocoBidTokenListener.
package com.moloco.sdk.publisher;

public interface MolocoBidTokenListener {
    void onBidTokenResult(String bidToken, MolocoAdError.ErrorType errorType);
}
