/*
 * Connects the Google Mobile Ads mediation framework to an interstitial that this class loads
 * itself. The framework calls initialize once, then loadInterstitialAd for each request, then
 * showAd. loadInterstitialAd stores the ad unit id, context and load callback, and
 * LoadInterstitialAd starts the real load. A successful load keeps the ad and the event callback
 * the framework returns. showAd later relays opened, closed and failed-to-show events through that
 * event callback, so a successful load must come before a show.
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
 * Acts as both the adapter the framework initializes and the ad it later asks to show, which is
 * why onSuccess receives this instance.
 */
public class LDAdmobCustomEventInterstitial_Admob7 extends Adapter implements MediationInterstitialAd {

    /**
     * Context from the latest accepted load request, passed on to the ad loader.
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
     * Set only after the empty check and the substring check in loadInterstitialAd both pass.
     */
    private String adUnitId;

    /**
     * Needs adUnitId and curContext set first, as loadInterstitialAd does. The callback reads
     * curCallBack when the load finishes, so the result goes to whichever callback the most recent
     * load call stored.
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
                        // onSuccess registers this object as the loaded ad and returns the event
                        // callback that showAd's listener uses; that field is null until this
                        // runs.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_Admob7.this);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        curInterstitialAd = null;
                        // The SDK's load error goes to the framework unchanged.
                        curCallBack.onFailure(loadAdError);
                    }
                });
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP InterstitialCE", "InterstitialCE init0");
        // showAd later casts its context to Activity, so an Activity is checked for here as well.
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
                // Only INTERSTITIAL configurations add an id; the list is used only for its
                // emptiness check.
                MediationConfigHelper.addParameter(c,SAMPLE_AD_UNIT_KEY,subNativeAdIdList);
            }
        }

        // Fails with the same message as the context check when no interstitial configuration
        // yielded an id.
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
        // Each call replaces the stored callback, so the newest caller receives the load result.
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
        // An id without this substring ends the call before adUnitId, curContext or any load is
        // touched, so earlier values stay in place.
        if(!rawAdId.contains("ca-app-pub")){
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(rawAdId));
            return;
        }
        adUnitId = rawAdId;
        curContext = adConfiguration.getContext();
        // When an ad is already held, no new request is made and that ad is kept.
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
        // curInterstitialAd is assigned only in onAdLoaded, so this catches a show before a
        // successful load.
        if(curInterstitialAd == null){
            Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());

        // Attached right before showing, so each show forwards its lifecycle events to the event
        // callback obtained at load time.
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
        // Throws ClassCastException if the given context is not an Activity.
        curInterstitialAd.show((Activity)context);

    }
}
