// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.admanager.AdManagerAdRequest.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

/** An Ad Manager request with no options. */
public class AdManagerAdRequest extends AdRequest {

    public static class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
