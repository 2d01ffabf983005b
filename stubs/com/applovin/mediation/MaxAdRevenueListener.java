// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdRevenueListener.
package com.applovin.mediation;

/** Told when an ad earned revenue. */
public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
