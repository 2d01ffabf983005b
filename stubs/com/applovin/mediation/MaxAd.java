// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd.
package com.applovin.mediation;

/** A loaded MAX ad; getRevenue is what one impression earned, in US dollars. */
public interface MaxAd {
    double getRevenue();
}
