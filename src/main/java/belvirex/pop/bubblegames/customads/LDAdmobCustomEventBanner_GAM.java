/*
 * Serves banner ads through Google Ad Manager as a custom mediation adapter for the Google Mobile
 * Ads SDK. initialize accepts only an Activity context with at least one banner configuration
 * read, and reports the outcome to the SDK. loadBannerAd reads the ad unit id from the "parameter"
 * server value, builds one AdManagerAdView sized to the screen width, and starts a request. The
 * inner listener then reports the result through the callback stored by the latest load, and
 * onDestroy releases the view.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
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

public class LDAdmobCustomEventBanner_GAM extends Adapter implements MediationBannerAd {
    /**
     * Created by the first loadBannerAd and reused by later ones until onDestroy clears it;
     * getView returns it, so it is null before any load and after onDestroy.
     */
    private AdManagerAdView bannerView;
    private   String adUnitId;
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private Context curContext;
    /**
     * Set at the start of every loadBannerAd but read by the listener only when a result arrives,
     * so a result always goes to the callback of the most recent load call.
     */
    private  MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> curCallBack;
    /** Returned by onSuccess; the listener reports clicks and impressions through it. */
    private MediationBannerAdCallback mediationBannerAdCallback;
    private AdListener GetAdListener() {
        return new LDAdapterAdManager_GAMListener();
    }
    private class  LDAdapterAdManager_GAMListener extends AdListener {
        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            Log.e("BSVP BannerCE fail", adError.getMessage());
            LDAdmobCustomEventBanner_GAM.this.curCallBack.onFailure(adError);
        }
        @Override
        public void onAdClosed() {
            Log.e("BSVP BannerCE","onAdClosed");
        }
        @Override
        public void onAdLoaded() {
            Log.i("BSVP BannerCE", "BannerCE load success");
            // The adapter itself is the MediationBannerAd, so the SDK obtains the banner through
            // getView on this object.
            mediationBannerAdCallback = LDAdmobCustomEventBanner_GAM.this.curCallBack.onSuccess(LDAdmobCustomEventBanner_GAM.this);

        }
        @Override
        public void onAdClicked() {
            mediationBannerAdCallback.reportAdClicked();
        }
        @Override
        public void onAdImpression() {
            mediationBannerAdCallback.reportAdImpression();
        }
    }
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = ((WindowManager) curContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;

        // Converts the display width from pixels to density-independent units, dropping the
        // fraction: 1080 px at density 2.75 gives 392.7, so 392 becomes the adaptive banner width.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(curContext, adWidth);
    }
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> mediationConfigurations) {

        Log.i("BSVP BannerCE", "BannerCE init0");
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        List<String> configurationList = new ArrayList<>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.BANNER) {
                try {
                    // getString returns null for a missing key and that null is still added, so a
                    // banner configuration without the key still counts.
                    configurationList.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
                }
                catch ( Exception e)
                {
                    MediationConfigHelper.logException(e,new StringBuilder("configuration Error:"), "LDAdmobCustomEventBanner_GAM");
                }
            }
        }
        // Fails when no banner configuration was read, including when every one threw and was only
        // logged above.
        if (configurationList.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }


        initializationCompleteCallback.onInitializationSucceeded();

        Log.i("BSVP BannerCE", "BannerCE init1");

    }

    @NonNull
    @Override
    public View getView() {
        return  bannerView;
    }

    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration,
                             @NonNull  MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        // Stored before the id check, so even a load that aborts replaces the previous callback.
        curCallBack= mediationAdLoadCallback;


        String strId=mediationBannerAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // When the helper reports the id empty, the load reports the failure to the callback and
        // returns without touching the view.
        if(MediationConfigHelper.isEmptyWithLog("loadAd BannerCE id: ", strId
                ,"BSVP BannerCE"))
        {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(strId));
            return;
        }

        adUnitId = strId;
        // getAdSize reads this context, so it must be set before the view is built below.
        curContext= mediationBannerAdConfiguration.getContext();

        // The ad unit id and size are applied only when the view is first created; a later load on
        // the same instance keeps the first id and size even if the server parameter differs.
        if (bannerView == null) {
            Log.i("BSVP BannerCE","loadAd BannerCE is null and load a new BannerCE.");

            bannerView = new AdManagerAdView(curContext);
            bannerView.setAdUnitId(adUnitId);
            bannerView.setAdSize(getAdSize());
        }
        else{
            Log.i("BSVP BannerCE","loadAd BannerCE is not null:"+bannerView);
        }
        bannerView.removeAllViews();

        bannerView.setAdListener(GetAdListener());

        // The result arrives asynchronously through the listener set just above.
        bannerView.loadAd(new AdManagerAdRequest.Builder().build());
    }
    /**
     * Destroys the view and drops the reference, so the next loadBannerAd builds a fresh view with
     * the id and size it is then given.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }
}
