// Stand-in for the myTarget SDK's com.my.target.nativeads.views.PromoCardRecyclerView.
package com.my.target.nativeads.views;

/** The promo card list; a() is its ready callback, counted here. */
public class PromoCardRecyclerView {
    public int readyCount;

    public void a() {
        readyCount++;
    }
}
