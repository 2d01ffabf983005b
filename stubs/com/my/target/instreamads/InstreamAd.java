// Stand-in for the myTarget SDK's com.my.target.instreamads.InstreamAd.
package com.my.target.instreamads;

import com.my.target.e3;
import com.my.target.m;

/** Keeps the last section load it was told of. */
public class InstreamAd {
    public e3 section;
    public m error;

    public void a(e3 section, m error) {
        this.section = section;
        this.error = error;
    }
}
