// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.LoadAdError.
package com.google.android.gms.ads;

/** The error a failed load reports. */
public class LoadAdError extends AdError {
    /** Code of a request the stand-in cannot serve (empty or malformed ad unit id). */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
