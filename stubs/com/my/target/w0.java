// Stand-in for the myTarget SDK's com.my.target.w0.
package com.my.target;

public class w0 {
    /** Told when the promo card view is ready. */
    public interface a {
        void a();
    }
}
