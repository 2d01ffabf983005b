// Stand-in for the BidMachine SDK's io.bidmachine.ContextProvider.
package io.bidmachine;

import android.content.Context;

/** Gives the application context. */
public interface ContextProvider {
    Context getApplicationContext();
}
