/*
 * Adapts an Ad Manager interstitial to the Google Mobile Ads mediation framework, which calls
 * initialize, then loadInterstitialAd, then showAd. loadInterstitialAd takes the ad unit id from
 * server parameters, stores it with the context and load callback, and starts a load with a
 * default Ad Manager request. On success the ad and the returned event callback are kept in
 * fields. showAd uses both to display the ad and relay its lifecycle events. Unlike the plain
 * interstitial variants, ids are not checked for a substring and initialize reads server
 * parameters itself.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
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

/**
 * Acts both as the adapter and as the ad handed back through onSuccess.
 */
public class LDAdmobCustomEventInterstitial_GAM extends Adapter implements MediationInterstitialAd {

    /**
     * Context of the latest accepted load request, passed to AdManagerInterstitialAd.load.
     */
    private Context curContext;

    /**
     * The custom event uses the server parameter to pass in the ad unit ID.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    /**
     * The interstitial ad.
     */
    private AdManagerInterstitialAd curInterstitialAd;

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
     * Set whenever the requested id is non-empty; no format check is applied.
     */
    private String adUnitId;

    /**
     * Asynchronous and dependent on curContext and adUnitId being set. The callback reads
     * curCallBack on completion, so the latest load call's callback gets the result.
     */
    private void LoadInterstitialAd(){
        // A request with no added options, built here rather than through a shared factory.
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(curContext, adUnitId,
                request, new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        // The curInterstitialAd reference will be null until
                        // an ad is loaded.
                        curInterstitialAd = interstitialAd;
                        // The event callback returned here is what the show listener forwards to;
                        // it stays null until a load succeeds.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_GAM.this);
                        Log.i("BSVP InterstitialCE", "onAdLoaded:"+adUnitId);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        curInterstitialAd = null;
                        // The error is reported to the framework first and then logged with the ad
                        // unit id.
                        curCallBack.onFailure(loadAdError);
                        Log.i("BSVP InterstitialCE", "onAdFailedToLoad:"+loadAdError+" "+adUnitId);
                    }
                });
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        // showAd casts its context to Activity, so a non-Activity context fails here first.
        if (!(context instanceof Activity)) {
            // Ads can be displayed only from an Activity context.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        List<String> subNativeAdIdList = new ArrayList<>();
        for(MediationConfiguration c: mediationConfigurations){
            // Only interstitial configurations are read.
            if(c.getFormat()== AdFormat.INTERSTITIAL){
                try{
                    // Bundle.getString returns null for a missing key, and that null is still
                    // added, so the list becomes non-empty.
                    String rawAdId = c.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
                    subNativeAdIdList.add(rawAdId);
                }catch (Exception e){
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventInterstitial_GAM");
                }
            }
        }

        // Fails, with the context-check message, only when no interstitial configuration was
        // added.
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
        // Replaced on every call, so the newest caller receives the load result.
        curCallBack = callback;
        String rawAdId = adConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // Logs the ad id and checks whether it is empty.
        if(MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", rawAdId, "BSVP InterstitialCE")) {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(rawAdId));
            return;
        }
        adUnitId = rawAdId;
        curContext = adConfiguration.getContext();
        // A held ad is kept as is; no new request is made.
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
        // onAdLoaded is the only place the ad is assigned, so this blocks a show before a
        // successful load.
        if(curInterstitialAd == null){
            Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());

        // Attached just before showing so lifecycle events go to the event callback from load
        // time.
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
        // The given context must be an Activity, or this cast throws ClassCastException.
        curInterstitialAd.show((Activity)context);

    }
}
