/*
 * Wraps an Ad Manager banner so the Google Mobile Ads mediation layer can load it as a custom
 * event. initialize checks that at least one banner-format configuration exists. loadBannerAd then
 * reads the ad unit id from the server parameters, builds the AdManagerAdView on its first call,
 * and starts an asynchronous request. The listener from GetAdListener reports the result through
 * the callback stored by the latest load. On success the adapter itself is the MediationBannerAd,
 * and getView hands out the shared view.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediationConfigHelper;

public class LDAdmobCustomEventBanner_GAM3 extends Adapter implements MediationBannerAd {
    /**
     * Key looked up in the server parameter bundle, both per configuration in initialize and per
     * request in loadBannerAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private Context curContext;
    /**
     * Created on the first load and reused by later loads. getView returns it, and onDestroy
     * releases it.
     */
    private AdManagerAdView bannerView;
    /**
     * Overwritten on every loadBannerAd. The listener reads it only when the load finishes, so the
     * latest request's callback receives the outcome.
     */
    private MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;
    /** Returned by onSuccess; the listener reports clicks and impressions through it. */
    private MediationBannerAdCallback mediationBannerAdCallback;
    private String adUnitId;
    /**
     * A new listener is built for each load. It only logs onAdClosed and does not forward it.
     */
    private AdListener GetAdListener() {
        return new AdListener() {
            @Override
            public void onAdClosed() {
                Log.e("BSVP BannerCE", "onAdClosed");
            }
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.e("BSVP BannerCE fail", loadAdError.getMessage());
                curCallBack.onFailure(loadAdError);
            }
            @Override
            public void onAdLoaded() {
                Log.i("BSVP BannerCE", "BannerCE load success");
                // Passing the adapter rather than the view lets mediation call getView to fetch
                // bannerView.
                mediationBannerAdCallback = curCallBack.onSuccess(LDAdmobCustomEventBanner_GAM3.this);
            }
            @Override
            public void onAdClicked() {
                mediationBannerAdCallback.reportAdClicked();
            }
            @Override
            public void onAdImpression() {
                mediationBannerAdCallback.reportAdImpression();
            }
        };
    }

    /**
     * Converts the screen width to dp for the adaptive size. For example, 1080 px at density 2.75
     * gives (int) 392.7 = 392 dp.
     */
    private AdSize getAdSize() {
        Display display = ((WindowManager)curContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(curContext, adWidth);
    }

    @Override
    @NonNull
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    @NonNull
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @NonNull
    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void initialize(
            @NonNull Context context,
            @NonNull InitializationCompleteCallback initializationCompleteCallback,
            @NonNull List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP BannerCE", "BannerCE init0");
        // A non-Activity context fails at once, before any configuration is read.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        ArrayList<String> b_ids = new ArrayList<>();
        for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
            // Only banner configurations count. Bundle.getString gives null for a missing key, and
            // that null is still added, so such a configuration counts too.
            if (mediationConfiguration.getFormat() == AdFormat.BANNER) {
                try {
                    Bundle serverParameters = mediationConfiguration.getServerParameters();
                    String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    b_ids.add(adUnitId);
                } catch (Exception err) {
                    // A failing configuration is logged and skipped, and the loop moves on to the
                    // rest.
                    MediationConfigHelper.logException(err, new StringBuilder("configuration Error:"), "LDAdmobCustomEventBanner_GAM3");
                }
            }
        }
        // The ids are only counted here and not kept. Loads read their own id again.
        if (b_ids.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP BannerCE", "BannerCE init1");
    }

    @Override
    public void loadBannerAd(
            @NonNull MediationBannerAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> callback) {
        // The callback is stored before the id check, so a later listener event still reaches this
        // callback.
        curCallBack = callback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String serverAdUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // When the helper returns true, the method reports the failure to the callback and returns.
        if (MediationConfigHelper.isEmptyWithLog("loadAd BannerCE id: ", serverAdUnitId, "BSVP BannerCE")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(serverAdUnitId));
            return;
        }

        adUnitId = serverAdUnitId;
        // Must be set before getAdSize, which reads curContext for the window service.
        curContext = adConfiguration.getContext();

        // The ad unit id and size are applied only when the view is created. Later loads keep the
        // first id and size, even if serverAdUnitId changes.
        if(bannerView == null) {
            Log.i("BSVP BannerCE", "loadAd BannerCE is null and load a new BannerCE.");

            bannerView = new AdManagerAdView(curContext);
            bannerView.setAdUnitId(adUnitId);

            //set banner ad size
            bannerView.setAdSize(getAdSize());
        }
        else{
            Log.i("BSVP BannerCE", "loadAd BannerCE is not null:" + bannerView);
        }

        bannerView.removeAllViews();
        // Replacing the listener stops the previous load's listener from reporting on this view.
        bannerView.setAdListener(GetAdListener());
        // The request is asynchronous, and its result arrives only through the listener set just
        // above.
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * The field is cleared after destroy so that the next loadBannerAd builds a fresh view.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
