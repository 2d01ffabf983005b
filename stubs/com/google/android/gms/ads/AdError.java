// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdError.
package com.google.android.gms.ads;

/** An error with a code and a message saying why; the stand-in's loads and shows make them. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AdError(int code, String message, String domain) {
        this(code, message);
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
