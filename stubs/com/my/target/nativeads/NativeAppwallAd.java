// Stand-in for the myTarget SDK's com.my.target.nativeads.NativeAppwallAd.
package com.my.target.nativeads;

import com.my.target.m;
import com.my.target.v7;

/** Keeps the last section load it was told of. */
public class NativeAppwallAd {
    public v7 section;
    public m error;

    public void a(v7 section, m error) {
        this.section = section;
        this.error = error;
    }
}
