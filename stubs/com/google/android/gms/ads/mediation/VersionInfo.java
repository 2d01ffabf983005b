// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.mediation.VersionInfo.
package com.google.android.gms.ads.mediation;

/** A version number; the adapters here report none. */
public class VersionInfo {
}
