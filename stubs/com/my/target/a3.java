// Stand-in for the myTarget SDK's com.my.target.a3 (an instream ad loader).
package com.my.target;

public class a3 {
    /** Takes the loaded section for the request; the SDK would build the ad from it. */
    public void b(t3 request, e3 section, m error) {
    }
}
