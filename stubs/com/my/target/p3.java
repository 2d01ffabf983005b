// Stand-in for the myTarget SDK's com.my.target.p3.
package com.my.target;

public class p3 {
    /** Told when the promo card view is ready. */
    public interface b {
        void a();
    }
}
