/*
 * Connects a mediation interstitial slot to a Google Mobile Ads InterstitialAd; the class serves
 * as the Adapter being initialized and as the MediationInterstitialAd passed back when a load
 * succeeds. loadInterstitialAd records the callback, context and ad unit id, and
 * LoadInterstitialAd's listener reads them. That listener then records the ad and the event
 * callback that showAd depends on, so showing requires a completed load.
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

public class LDAdmobCustomEventInterstitial_Admob4 extends Adapter implements MediationInterstitialAd{
    /**
     * Server-parameter key used by initialize and loadInterstitialAd; the string stored under it
     * becomes the ad unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Overwritten by each loadInterstitialAd call; the listener reports through the callback held
     * at the moment the load finishes.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
    /**
     * Null until onSuccess returns it; showAd's listener sends opened, closed and failed-to-show
     * events here.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;
    /**
     * Assigned on load success and nulled on load failure, dismissal or failed show; while it is set
     * loadInterstitialAd starts no new load.
     */
    private InterstitialAd curInterstitialAd;
    private Context curContext;
    private String adUnitId;

    /**
     * Relies on adUnitId and curContext being stored first; completion is reported only through
     * the anonymous listener.
     */
    private void LoadInterstitialAd(){
        AdRequest adRequest = AdRequestFactory.newAdRequest();
        InterstitialAd.load(curContext, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        curInterstitialAd = interstitialAd;
                        // Passing this object as the loaded ad is what requires the class to
                        // implement MediationInterstitialAd.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob4.this);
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
        // A context that is not an Activity fails initialization at once, before any configuration
        // is read.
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

        // If no configuration was collected as interstitial, initialization fails with the same
        // text as the context check.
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
        // Saved before the parameter checks, so a rejected request still replaces the previous
        // callback.
        curCallBack = mediationAdLoadCallback;
        Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
        String adUnits = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // Because || short-circuits, contains runs only after the helper reports a non-empty
        // value; either rejection reports the failure to the callback and returns.
        if ((MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", adUnits, "BSVP InterstitialCE"))
                || !adUnits.contains("ca-app-pub")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(adUnits));
            return;
        }
        adUnitId = adUnits;
        curContext = mediationInterstitialAdConfiguration.getContext();
        // An ad that is already held is reused, and the callback just stored gets onSuccess here.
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
            // Set before show so each display event is forwarded; the event callback was assigned
            // by the onSuccess call that reported the ad.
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
            // A non-Activity context makes this cast throw ClassCastException.
            curInterstitialAd.show((Activity) context);
        } else {
            Log.e("BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. This should in theory never happen. If "
                            + "it does, please contact the plugin owners.");
        }
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        // Null is returned for both version queries.
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
}
