/*
 * Adapts an interstitial to the Google Mobile Ads mediation framework: initialize checks the
 * context and configurations, loadInterstitialAd validates the server-supplied ad unit id and
 * starts a load, and showAd displays the result. The fields hold the shared state: the id, context
 * and load callback from the latest request, the loaded ad, and the event callback obtained on
 * success. Show events reach the framework only through that event callback, so the order
 * initialize, load, then show must hold.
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
 * Serves as both the adapter being initialized and the ad returned to the framework through
 * onSuccess.
 */
public class LDAdmobCustomEventInterstitial_Admob8 extends Adapter implements MediationInterstitialAd {

    /**
     * Context of the latest accepted load configuration, passed to InterstitialAd.load.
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
     * Assigned only after the id is non-empty and contains the expected substring.
     */
    private String adUnitId;

    /**
     * Asynchronous; curContext and adUnitId must already be assigned. The anonymous callback reads
     * curCallBack at completion, so it answers the load call that ran last.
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
                        // The framework's return value here is the event callback that showAd's
                        // listener forwards to; before a successful load it is null.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob8.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        curInterstitialAd = null;
                        // Passes the SDK's error straight to the framework's load callback.
                        curCallBack.onFailure(loadAdError);
                    }
                });
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        // Checked because showAd casts its context to Activity.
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
                // Only configurations reporting INTERSTITIAL contribute an id; the list matters
                // only as empty or not.
                MediationConfigHelper.addParameter(c,SAMPLE_AD_UNIT_KEY,subNativeAdIdList);
            }
        }

        // When no interstitial configuration supplied an id, initialization fails, reusing the
        // context-check message.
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
        // Overwritten on every call, so load results always reach the most recent caller.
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
        // Without this substring the method returns before any field changes or a load begins.
        if(!rawAdId.contains("ca-app-pub")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(rawAdId));
            return;
        }
        adUnitId = rawAdId;
        curContext = adConfiguration.getContext();
        // A held ad is reused and no second request is made.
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
        // Protects against showing before onAdLoaded has assigned the ad.
        if(curInterstitialAd == null){
            Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());

        // Set just before showing so the show's lifecycle events reach the event callback received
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
        // The context must be an Activity; any other Context type makes this cast throw
        // ClassCastException.
        curInterstitialAd.show((Activity)context);

    }
}
