/*
 * Adapts a mediation interstitial slot to a Google Mobile Ads InterstitialAd, so the class is both
 * the Adapter that the mediation layer initializes and the MediationInterstitialAd it returns on
 * success. loadInterstitialAd stores the load callback, context and ad unit id.
 * LoadInterstitialAd's listener reads those and stores the ad and the event callback. showAd uses
 * what the listener stored, so it only works after a successful load.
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

public class LDAdmobCustomEventInterstitial_Admob3 extends Adapter implements MediationInterstitialAd{
    /**
     * Key read in both initialize and loadInterstitialAd; its value in the server parameters is
     * used as the ad unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Replaced on every loadInterstitialAd call; the load listener reports through whichever
     * callback is stored when the load ends.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    /**
     * Returned by onSuccess and null until a load succeeds; showAd's listener forwards display
     * events to it.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    /**
     * Set on load success and cleared on load failure, dismissal or failed show; later
     * loadInterstitialAd calls skip loading while it is set.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;
    private String adUnitId;

    /**
     * Must run after adUnitId and curContext are set; the result arrives asynchronously through
     * the listener, not as a return value.
     */
    private void LoadInterstitialAd(){
        AdRequest adRequest = AdRequestFactory.newAdRequest();
        InterstitialAd.load(curContext, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        curInterstitialAd = interstitialAd;
                        // This object is handed over as the loaded ad, which is why the class
                        // implements MediationInterstitialAd.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob3.this);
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
        // Any non-Activity context fails initialization before the configurations are examined.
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

        // With no interstitial configuration collected, initialization fails with the same message
        // as the context check.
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
        // Stored before validation, so even a rejected request replaces the earlier callback.
        curCallBack = mediationAdLoadCallback;
        Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
        String adUnits = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // The || short-circuits, so contains runs only when the helper reports a non-empty value;
        // on either rejection the method reports the failure to the callback and returns.
        if ((MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", adUnits, "BSVP InterstitialCE"))
                || !adUnits.contains("ca-app-pub")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(adUnits));
            return;
        }
        adUnitId = adUnits;
        curContext = mediationInterstitialAdConfiguration.getContext();
        // A held ad is kept instead of reloaded, and the newly stored callback gets onSuccess from
        // here.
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
            // Attached before show so every display event is forwarded;
            // mediationInterstitialAdCallback was set by the onSuccess call that reported the ad.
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
            // The cast throws ClassCastException if the context is not an Activity.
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
