/*
 * Wraps a directly loaded interstitial so the Google Mobile Ads mediation framework can drive it
 * through initialize, loadInterstitialAd and showAd in that order. A load request supplies the ad
 * unit id through server parameters; after the id is checked, it is stored with the context and
 * load callback, and LoadInterstitialAd fetches the ad. On success the ad and the framework's
 * event callback are kept in fields. showAd reads both to display the ad and report its opening,
 * closing or failure to show.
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

import unnamed.AdRequestFactory;
import unnamed.MediationConfigHelper;

/**
 * Acts as both the mediation adapter and the ad object, so onSuccess is given this instance.
 */
public class LDAdmobCustomEventInterstitial_Admob9 extends Adapter implements MediationInterstitialAd {

    /**
     * Context from the last accepted load request, later used by the ad loader.
     */
    private Context curContext;

    /**
     * The custom event uses the server parameter to pass in the ad unit ID.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    /**
     * The interstitial ad.
     */
    private InterstitialAd curInterstitialAd;

    /**
     * The {@link MediationAdLoadCallback} used to forward ad state changes back to the Google Mobile Ads SDK.
     */
    private MediationAdLoadCallback<MediationInterstitialAd,MediationInterstitialAdCallback> curCallBack;

    /**
     * This custom event's {@link MediationInterstitialAdCallback} is used to forward ad state changes back to
     * Mediation.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    /**
     * Changes only when a load request passes both id checks.
     */
    private String adUnitId;

    /**
     * Uses the current adUnitId and curContext. Completion reads curCallBack then, so the answer
     * goes to the callback stored by the newest load call.
     */
    private void LoadInterstitialAd(){
        AdRequest request = AdRequestFactory.newAdRequest();

        InterstitialAd.load(curContext, adUnitId, request,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The curInterstitialAd reference will be null until
                        // an ad is loaded.
                        curInterstitialAd = interstitialAd;
                        // Besides registering this object as the loaded ad, onSuccess supplies the
                        // event callback that the show listener depends on.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob9.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        curInterstitialAd = null;
                        // Forwards the load error to the framework without change.
                        curCallBack.onFailure(loadAdError);
                    }
                });
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        // Required because showAd later casts its context to Activity.
        if (!(context instanceof Activity)) {
            // Ads can be displayed only from an Activity context.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        ArrayList<String> subNativeAdIdList = new ArrayList<>();
        for(MediationConfiguration c: mediationConfigurations){
            // Logs the configuration data and returns its ad format.
            if(MediationConfigHelper.getAdFormat(c,SAMPLE_AD_UNIT_KEY,new StringBuilder("mediationConfigurations data"), "BSVP InterstitialCE") == AdFormat.INTERSTITIAL){
                // Adds the id of each INTERSTITIAL configuration; the list is only tested for
                // emptiness.
                MediationConfigHelper.addParameter(c,SAMPLE_AD_UNIT_KEY,subNativeAdIdList);
            }
        }

        // Initialization fails, with the context-check message, when no interstitial configuration
        // gave an id.
        if (subNativeAdIdList.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        // Call the callback's onInitializationSucceeded() to inform the Mobile Ads SDK that the SDK
        // was initialized successfully.
        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE", "InterstitialCE init1");

    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public void loadInterstitialAd(
            @NonNull MediationInterstitialAdConfiguration adConfiguration,
            @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback>
                    callback) {
        // Replaced on each call, so a load result is reported to the latest caller.
        curCallBack = callback;
        Bundle serverParameters = adConfiguration.getServerParameters();
        // Fetch ad here and pass on success and failure callbacks to the {@code
        // MediationInterstitialAdCallback}.
        String rawAdId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // Logs the ad id and checks whether it is empty.
        if(MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", rawAdId, "BSVP InterstitialCE")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(rawAdId));
            return;
        }
        // An id lacking this substring makes the method return with all fields unchanged and no
        // load started.
        if(!rawAdId.contains("ca-app-pub")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(rawAdId));
            return;
        }
        adUnitId = rawAdId;
        curContext = adConfiguration.getContext();
        // An already loaded ad is kept and no further request is sent.
        if (curInterstitialAd == null) {
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");
            LoadInterstitialAd();
        } else {
            Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:" + curInterstitialAd);
            mediationInterstitialAdCallback = curCallBack.onSuccess(this);
        }
    }

    @Override
    public void showAd(Context context) {
        // The ad is assigned only in onAdLoaded, so a show before that logs an error and does
        // nothing.
        if(curInterstitialAd == null){
            Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());

        // Installed right before showing so that show's events go to the event callback obtained
        // at load time.
        curInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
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

            @Override
            public void onAdShowedFullScreenContent() {
                mediationInterstitialAdCallback.onAdOpened();
            }
        });
        // ClassCastException follows if the passed context is not an Activity.
        curInterstitialAd.show((Activity)context);

    }
}
