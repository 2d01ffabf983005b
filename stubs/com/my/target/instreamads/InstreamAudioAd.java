// Stand-in for the myTarget SDK's com.my.target.instreamads.InstreamAudioAd.
package com.my.target.instreamads;

import com.my.target.m;
import com.my.target.m3;

/** Keeps the last section load it was told of. */
public class InstreamAudioAd {
    public m3 section;
    public m error;

    public void a(m3 section, m error) {
        this.section = section;
        this.error = error;
    }
}
