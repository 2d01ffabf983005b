/*
 * Serves a Google Mobile Ads InterstitialAd through a mediation interstitial slot. The class is
 * both the Adapter that gets initialized and the MediationInterstitialAd delivered to onSuccess.
 * loadInterstitialAd keeps the callback, context and ad unit id for LoadInterstitialAd's listener.
 * The listener keeps the ad and the event callback that showAd needs, so a load must succeed
 * before showAd can display anything.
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

public class LDAdmobCustomEventInterstitial_Admob6 extends Adapter implements MediationInterstitialAd{
    /**
     * Key read by initialize and loadInterstitialAd; its server-parameter value is used as the ad
     * unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Reset on every loadInterstitialAd call; the listener reports to the one stored when the load
     * ends.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    /**
     * Null until a load succeeds and onSuccess returns it; showAd's listener forwards display
     * events here.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    /**
     * Stored on success and nulled on failure, dismissal or failed show; while it is set, a later
     * loadInterstitialAd skips loading.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;
    private String adUnitId;

    /**
     * Requires adUnitId and curContext to be set beforehand; the outcome arrives later through the
     * listener.
     */
    private void LoadInterstitialAd(){
        AdRequest adRequest = AdRequestFactory.newAdRequest();
        InterstitialAd.load(curContext, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        curInterstitialAd = interstitialAd;
                        // Handing this object over as the loaded ad is why the class implements
                        // MediationInterstitialAd.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob6.this);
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
        // A non-Activity context ends initialization with failure before the configurations are
        // checked.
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

        // With nothing collected as interstitial, initialization fails using the same message as
        // the context check.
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
        // Set before the checks below, so a rejected request also replaces the earlier callback.
        curCallBack = mediationAdLoadCallback;
        Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
        String adUnits = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // With || short-circuiting, contains runs only for a non-empty value; a rejection returns
        // after reporting the failure to the callback.
        if ((MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", adUnits, "BSVP InterstitialCE"))
                || !adUnits.contains("ca-app-pub")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(adUnits));
            return;
        }
        adUnitId = adUnits;
        curContext = mediationInterstitialAdConfiguration.getContext();
        // A held ad is not reloaded, and the callback stored above gets onSuccess here.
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
            // Attached before show so each display event is forwarded; the event callback comes
            // from the onSuccess call that reported the ad.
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
