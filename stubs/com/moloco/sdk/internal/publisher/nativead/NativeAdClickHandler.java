// Stand-in for the Moloco SDK's com.moloco.sdk.internal.publisher.nativead.NativeAdClickHandler.
package com.moloco.sdk.internal.publisher.nativead;

public class NativeAdClickHandler {
    public int clicks;

    public void handleGeneralAdClick() {
        clicks++;
    }
}
