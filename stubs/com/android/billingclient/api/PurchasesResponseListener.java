// Stand-in for Google Play Billing's com.android.billingclient.api.PurchasesResponseListener.
package com.android.billingclient.api;

import java.util.List;

/** Receives the purchases a query found. */
public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List purchases);
}
