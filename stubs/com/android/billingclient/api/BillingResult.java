// Stand-in for Google Play Billing's com.android.billingclient.api.BillingResult.
package com.android.billingclient.api;

/** The outcome of a billing call. */
public class BillingResult {
    public final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
