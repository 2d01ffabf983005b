/*
 * Connects an Ad Manager banner to the Google Mobile Ads mediation layer as a custom event.
 * initialize requires an Activity context and at least one banner-format configuration.
 * loadBannerAd pulls the ad unit id from the request, creates the AdManagerAdView on the first
 * call, and requests an ad asynchronously. The listener from GetAdListener forwards the outcome to
 * the callback stored by the latest load. On success the adapter is returned, and mediation reads
 * the view through getView.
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

public class LDAdmobCustomEventBanner_GAM6 extends Adapter implements MediationBannerAd {
    /**
     * Server parameter key for the ad unit id. It is read per configuration in initialize and per
     * request in loadBannerAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private Context curContext;
    /**
     * Made on the first load and kept for later loads. getView returns it, and onDestroy frees it.
     */
    private AdManagerAdView bannerView;
    /**
     * Each load overwrites this. The listener reads it only when the result arrives, so the latest
     * callback gets the outcome.
     */
    private MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;
    /** Returned by onSuccess; the listener reports clicks and impressions through it. */
    private MediationBannerAdCallback mediationBannerAdCallback;
    private String adUnitId;
    /**
     * Creates a new listener for each load. onAdClosed is only logged.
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
                // Mediation receives the adapter and then takes the view from getView.
                mediationBannerAdCallback = curCallBack.onSuccess(LDAdmobCustomEventBanner_GAM6.this);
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
     * Divides the pixel width by density to get dp for the anchored adaptive size. For example,
     * 1080 px at density 3.0 gives 360 dp.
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
        // A non-Activity context is refused before the configurations are examined.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        ArrayList<String> b_ids = new ArrayList<>();
        for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
            // Banner configurations are the only ones gathered. A missing key adds null from
            // Bundle.getString and still counts.
            if (mediationConfiguration.getFormat() == AdFormat.BANNER) {
                try {
                    Bundle serverParameters = mediationConfiguration.getServerParameters();
                    String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    b_ids.add(adUnitId);
                } catch (Exception err) {
                    // A configuration that throws is logged and skipped, and the loop continues.
                    MediationConfigHelper.logException(err, new StringBuilder("configuration Error:"), "LDAdmobCustomEventBanner_GAM6");
                }
            }
        }
        // The ids are used only for this emptiness check and are not kept.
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
        // Set before the id check, so the stored callback always belongs to this request.
        curCallBack = callback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String serverAdUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // When the helper returns true, the load reports the failure to the callback and ends.
        if (MediationConfigHelper.isEmptyWithLog("loadAd BannerCE id: ", serverAdUnitId, "BSVP BannerCE")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(serverAdUnitId));
            return;
        }

        adUnitId = serverAdUnitId;
        // Assigned before the view is created, because getAdSize reads curContext.
        curContext = adConfiguration.getContext();

        // The unit id and size are applied only at creation. Reused views keep the first values
        // even if later ids differ.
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
        // The fresh listener replaces the earlier one, so only the current load's listener
        // reports.
        bannerView.setAdListener(GetAdListener());
        // The load runs asynchronously, and its result is delivered through the listener set
        // above.
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /**
     * The field is reset after destroy so that the next load creates a new view.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
