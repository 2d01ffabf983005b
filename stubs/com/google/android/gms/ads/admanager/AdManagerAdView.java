// Stand-in for the Google Mobile Ads SDK's com.google.android.gms.ads.admanager.AdManagerAdView.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * A banner view; a load answers its current listener on the main looper, unless destroyed first. A
 * loaded banner counts one impression, and a click on the view reports a click.
 */
public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** A well-formed ad unit id loads, another fails (AdRequest.failureFor). */
    public void loadAd(AdManagerAdRequest request) {
        LoadAdError error = request.failureFor(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.onAdFailedToLoad(error);
            } else {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        });
    }

    @Override
    public boolean performClick() {
        if (adListener != null) {
            adListener.onAdClicked();
        }
        return super.performClick();
    }

    public void destroy() {
        adListener = null;
        removeAllViews();
    }
}
