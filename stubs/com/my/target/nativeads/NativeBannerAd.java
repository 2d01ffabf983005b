// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeBannerAd.
package com.my.target.nativeads;

import com.my.target.l7;
import com.my.target.m;

/** Keeps the last section load it was told of (through the static a). */
public class NativeBannerAd {
    public l7 section;
    public m error;

    public static void a(NativeBannerAd ad, l7 section, m error) {
        ad.section = section;
        ad.error = error;
    }
}
