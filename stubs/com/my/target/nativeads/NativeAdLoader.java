// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeAdLoader.
package com.my.target.nativeads;

import com.my.target.l;
import com.my.target.l7;
import com.my.target.m;

public class NativeAdLoader {
    /** Takes the loaded section from the loader; the SDK would build the native ads from it. */
    public void a(l loader, l7 section, m error) {
    }
}
