// Stand-in for the myTarget SDK's com.my.target.l (a section loader).
package com.my.target;

public class l {
    /** Receives a loaded section or the load error. */
    public interface b {
        void a(t section, m error);
    }
}
