/*
 * Lets the mediation layer load an Ad Manager banner through a custom event adapter. initialize
 * succeeds only for an Activity context with at least one banner-format configuration.
 * loadBannerAd takes the ad unit id from the request's server parameters, creates the
 * AdManagerAdView once, and issues an asynchronous request. The GetAdListener listener then
 * reports success or failure to the callback saved by the most recent load. On success the adapter
 * is handed over as the banner, and getView supplies the view.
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

public class LDAdmobCustomEventBanner_GAM4 extends Adapter implements MediationBannerAd {
    /**
     * Bundle key for the ad unit id. It is read in initialize for each configuration and in
     * loadBannerAd for each request.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private Context curContext;
    /**
     * Built by the first loadBannerAd and shared by all later ones. It is returned by getView and
     * destroyed in onDestroy.
     */
    private AdManagerAdView bannerView;
    /**
     * Replaced on each load. Because the listener reads it when the result arrives, a newer load's
     * callback receives that outcome.
     */
    private MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;
    /** Returned by onSuccess; the listener reports clicks and impressions through it. */
    private MediationBannerAdCallback mediationBannerAdCallback;
    private String adUnitId;
    /**
     * Builds a listener for one load. onAdClosed is logged but not passed on.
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
                // The adapter is passed as the MediationBannerAd, so mediation obtains bannerView
                // through getView.
                mediationBannerAdCallback = curCallBack.onSuccess(LDAdmobCustomEventBanner_GAM4.this);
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
     * Turns the pixel width into dp before asking for an anchored adaptive size. For example, 1440
     * px at density 3.5 gives (int) 411.4 = 411 dp.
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
        // Anything other than an Activity context is rejected before the configurations are
        // examined.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        ArrayList<String> b_ids = new ArrayList<>();
        for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
            // Non-banner formats are ignored. A banner configuration without the key adds null,
            // because Bundle.getString returns null, and still counts.
            if (mediationConfiguration.getFormat() == AdFormat.BANNER) {
                try {
                    Bundle serverParameters = mediationConfiguration.getServerParameters();
                    String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    b_ids.add(adUnitId);
                } catch (Exception err) {
                    // A configuration that throws is logged and skipped, and the others are still
                    // checked.
                    MediationConfigHelper.logException(err, new StringBuilder("configuration Error:"), "LDAdmobCustomEventBanner_GAM4");
                }
            }
        }
        // The collected ids serve only this emptiness test. They are not stored.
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
        // Saved before validation, so it holds this request's callback even if the id check ends
        // the load.
        curCallBack = callback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String serverAdUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // A true result from the helper reports the failure to the callback and ends the load.
        if (MediationConfigHelper.isEmptyWithLog("loadAd BannerCE id: ", serverAdUnitId, "BSVP BannerCE")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(serverAdUnitId));
            return;
        }

        adUnitId = serverAdUnitId;
        // getAdSize depends on this context, so it must be assigned before the view is created.
        curContext = adConfiguration.getContext();

        // The unit id and size are set only at creation. Reused views keep the first id and size
        // regardless of later server parameters.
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
        // The new listener replaces the old one, so only the current load's listener reports.
        bannerView.setAdListener(GetAdListener());
        // The call starts an asynchronous load, and its result comes back through the listener set
        // on the previous line.
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * Nulling the field after destroy makes the next load create a new view.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
