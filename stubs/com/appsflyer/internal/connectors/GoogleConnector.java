// Stand-in for the AppsFlyer SDK's com.appsflyer.internal.connectors.GoogleConnector.
package com.appsflyer.internal.connectors;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/** Billing connector; a hands it the result of a purchases query, which it keeps. */
public class GoogleConnector {
    public BillingResult lastResult;
    public List lastPurchases;

    public static void a(GoogleConnector connector, BillingResult result, List purchases) {
        connector.lastResult = result;
        connector.lastPurchases = purchases;
    }
}
