/*
 * Acts as a custom event adapter that serves Ad Manager banners to the Google Mobile Ads mediation
 * layer. initialize accepts only an Activity context with at least one banner configuration.
 * loadBannerAd reads the ad unit id, creates the AdManagerAdView on first use, and starts an
 * asynchronous request. The listener from GetAdListener reports the outcome through the callback
 * stored by the latest load. On success the adapter is returned as the banner, and getView exposes
 * the view.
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

public class LDAdmobCustomEventBanner_GAM5 extends Adapter implements MediationBannerAd {
    /**
     * Name of the server parameter that holds the ad unit id, used by both initialize and
     * loadBannerAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private Context curContext;
    /**
     * Lazily created on the first load and reused afterwards. It is exposed by getView and
     * released by onDestroy.
     */
    private AdManagerAdView bannerView;
    /**
     * Reassigned on every load. The listener reads it at result time, so the outcome goes to the
     * latest request's callback.
     */
    private MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;
    /** Returned by onSuccess; the listener reports clicks and impressions through it. */
    private MediationBannerAdCallback mediationBannerAdCallback;
    private String adUnitId;
    /**
     * A fresh listener is made for each load. Closing events are only logged.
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
                // Returning the adapter means mediation calls getView to get the loaded view.
                mediationBannerAdCallback = curCallBack.onSuccess(LDAdmobCustomEventBanner_GAM5.this);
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
     * Computes the screen width in dp for the adaptive banner. For example, 720 px at density 2.0
     * gives 360 dp.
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
        // A context that is not an Activity fails initialization before any configuration is read.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        ArrayList<String> b_ids = new ArrayList<>();
        for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
            // Only banner configurations are gathered. A missing key yields null from
            // Bundle.getString, which is still added and still counts.
            if (mediationConfiguration.getFormat() == AdFormat.BANNER) {
                try {
                    Bundle serverParameters = mediationConfiguration.getServerParameters();
                    String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    b_ids.add(adUnitId);
                } catch (Exception err) {
                    // An exception in one configuration is logged, and the loop moves on to the
                    // rest.
                    MediationConfigHelper.logException(err, new StringBuilder("configuration Error:"), "LDAdmobCustomEventBanner_GAM5");
                }
            }
        }
        // The ids are only checked for emptiness. Each load reads its own id again.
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
        // Stored first, so this request's callback is already in place when the listener later
        // fires.
        curCallBack = callback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String serverAdUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // If the helper returns true, the failure is reported to the callback and loading stops.
        if (MediationConfigHelper.isEmptyWithLog("loadAd BannerCE id: ", serverAdUnitId, "BSVP BannerCE")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(serverAdUnitId));
            return;
        }

        adUnitId = serverAdUnitId;
        // This must be set before getAdSize runs, since that method reads curContext.
        curContext = adConfiguration.getContext();

        // The id and size are applied only to a new view. Later loads reuse the first id and size,
        // even if serverAdUnitId differs.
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
        // Setting a new listener keeps the previous load's listener from reporting on this view.
        bannerView.setAdListener(GetAdListener());
        // Loading is asynchronous, and success or failure arrives through the listener just set.
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Clearing the field after destroy lets the next loadBannerAd build a new view.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
