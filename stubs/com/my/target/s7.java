// Stand-in for the myTarget SDK's com.my.target.s7.
package com.my.target;

public class s7 {
    /** Told when the promo card view is ready. */
    public interface b {
        void a();
    }
}
