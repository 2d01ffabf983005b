// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeBannerAdLoader.
package com.my.target.nativeads;

import com.my.target.l;
import com.my.target.l7;
import com.my.target.m;

public class NativeBannerAdLoader {
    /** Static entry that hands the result to the loader instance. */
    public static void a(NativeBannerAdLoader adLoader, l loader, l7 section, m error) {
        adLoader.a(loader, section, error);
    }

    /** Takes the loaded section; the SDK would build the native banners from it. */
    public void a(l loader, l7 section, m error) {
    }
}
