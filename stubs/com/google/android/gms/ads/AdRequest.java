// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdRequest.
package com.google.android.gms.ads;

import android.text.TextUtils;

/** A request with no options. The stand-in answers every load from the ad unit id it is given. */
public class AdRequest {
    /** Code of a request that the ad unit id or another input makes invalid. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    /**
     * The stand-in's answer to a load of adUnitId with this request: null when the id is well formed
     * (an AdMob id "ca-app-pub-<digits>/<digits>" or an Ad Manager path "/<network code>/<unit>..."),
     * else the LoadAdError saying why it fails.
     */
    public LoadAdError failureFor(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit id is empty.");
        }
        if (!adUnitId.matches("ca-app-pub-\\d+/\\d+|/\\d+(/[^/\\s]+)+")) {
            return new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Malformed ad unit id: " + adUnitId);
        }
        return null;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
