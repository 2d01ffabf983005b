// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.AdSize.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner size in dp. */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** An anchored banner as wide as asked; its height is 15% of the width, kept within 50..90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }

    public int getWidth() {
        return width;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
