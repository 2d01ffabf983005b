/*
 * Wraps a Google Mobile Ads InterstitialAd for a mediation interstitial slot. The same object is
 * the Adapter the mediation layer initializes and the MediationInterstitialAd it gets back after a
 * successful load. loadInterstitialAd saves the callback, context and ad unit id that
 * LoadInterstitialAd's listener reads, and that listener saves the ad and the event callback used
 * by showAd. Showing therefore depends on an earlier successful load.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediationConfigHelper;
import unnamed.AdRequestFactory;

public class LDAdmobCustomEventInterstitial_Admob5 extends Adapter implements MediationInterstitialAd{
    /**
     * Key looked up in initialize and in loadInterstitialAd; the value under it is treated as the
     * ad unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Each loadInterstitialAd call overwrites it; the listener uses whichever callback is held
     * when the load completes.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    /**
     * Remains null until onSuccess supplies it; showAd's listener forwards display events to it.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    /**
     * Set when a load succeeds and nulled when one fails or the ad is dismissed or fails to show;
     * while it is set, later loadInterstitialAd calls do not reload.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;
    private String adUnitId;

    /**
     * adUnitId and curContext must already be stored; success or failure is reported
     * asynchronously by the listener.
     */
    private void LoadInterstitialAd(){
        AdRequest adRequest = AdRequestFactory.newAdRequest();
        InterstitialAd.load(curContext, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        curInterstitialAd = interstitialAd;
                        // This instance is handed over as the loaded ad, which is the reason the
                        // class implements MediationInterstitialAd.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob5.this);
                    }
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        curInterstitialAd = null;
                        curCallBack.onFailure(loadAdError);
                    }
                });

    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        // Initialization fails right away for a non-Activity context, before the configuration
        // list is looked at.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        ArrayList mediationConfigurations = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data"), "BSVP InterstitialCE");
            if(adFormat == AdFormat.INTERSTITIAL) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, mediationConfigurations);
            }
        }

        // An empty collection means no interstitial configuration, and initialization fails with
        // the same message as the context check.
        if (mediationConfigurations.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        // For this sample, we just say it's initialized successfully.
        initializationCompleteCallback.onInitializationSucceeded();

        Log.i("BSVP InterstitialCE", "InterstitialCE init1");
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration,
                                   @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        // Assigned ahead of validation, so a rejected request still replaces the previous
        // callback.
        curCallBack = mediationAdLoadCallback;
        Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
        String adUnits = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // The || short-circuits, so contains is evaluated only for a non-empty value; a rejected
        // value reports the failure to the callback and returns.
        if ((MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", adUnits, "BSVP InterstitialCE"))
                || !adUnits.contains("ca-app-pub")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(adUnits));
            return;
        }
        adUnitId = adUnits;
        curContext = mediationInterstitialAdConfiguration.getContext();
        // If an ad is already held, no load starts and the stored callback gets onSuccess here.
        if(curInterstitialAd == null) {
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");
            LoadInterstitialAd();
        }
        else {
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:" + curInterstitialAd);
            mediationInterstitialAdCallback = curCallBack.onSuccess(this);
        }
    }
    @Override
    public void showAd(Context context) {
        if (curInterstitialAd != null) {
            Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
            // Registered before show so every display event is forwarded; the ad was assigned in
            // onAdLoaded and its event callback by the onSuccess call that reported it.
            curInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    mediationInterstitialAdCallback.onAdOpened();
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    curInterstitialAd = null;
                    mediationInterstitialAdCallback.onAdClosed();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    curInterstitialAd = null;
                    mediationInterstitialAdCallback.onAdFailedToShow(adError);
                }
            });
            // This cast throws ClassCastException when the context is not an Activity.
            curInterstitialAd.show((Activity) context);
        } else {
            Log.e("BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. This should in theory never happen. If "
                            + "it does, please contact the plugin owners.");
        }
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Both version queries return null.
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
}
