// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeAd.
package com.my.target.nativeads;

import com.my.target.l7;
import com.my.target.m;

/** Keeps the last section load it was told of. */
public class NativeAd {
    public l7 section;
    public m error;

    public void a(l7 section, m error) {
        this.section = section;
        this.error = error;
    }
}
