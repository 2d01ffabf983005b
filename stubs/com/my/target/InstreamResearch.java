// Stand-in for the myTarget SDK's com.my.target.InstreamResearch.
package com.my.target;

/** Keeps the last section load it was told of. */
public class InstreamResearch {
    public r3 section;
    public m error;

    public void a(r3 section, m error) {
        this.section = section;
        this.error = error;
    }
}
