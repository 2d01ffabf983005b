/*
 * Acts as a Google Mobile Ads mediation adapter that loads and shows an Ad Manager interstitial
 * for the mediation layer. initialize only checks for an Activity context and at least one
 * interstitial configuration. loadInterstitialAd reads the ad unit id from the server parameters,
 * saves the context and load callback, and starts LoadInterstitialAd unless an ad is already held.
 * The loaded ad is kept in curInterstitialAd and reported through the saved callback, whose
 * onSuccess returns the event callback that showAd wires to the ad's full-screen events, so showAd
 * must follow a successful load.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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

public class LDAdmobCustomEventInterstitial_GAM2 extends Adapter implements MediationInterstitialAd {
    /**
     * Server-parameter key read in both initialize and loadInterstitialAd; in loadInterstitialAd
     * its value becomes the ad unit id for the request.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    private String adUnitId;

    /**
     * Set only by the load callbacks and cleared on a failed load, dismissal or failed show; while
     * non-null, loadInterstitialAd sends no request and showAd can display it.
     */
    private AdManagerInterstitialAd curInterstitialAd;

    private Context curContext;
    /**
     * Returned by curCallBack.onSuccess after a successful load; showAd forwards the ad's
     * full-screen events through it.
     */
    private MediationInterstitialAdCallback mediationInterstitialAdCallback;

    /**
     * Overwritten by every loadInterstitialAd call, so the asynchronous load callbacks report to
     * the latest request.
     */
    private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;

    // Request an interstitial ad from the AdMob SDK.
    private void LoadInterstitialAd() {
        // Uses a default request and depends on curContext and adUnitId having been set by
        // loadInterstitialAd beforehand.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        AdManagerInterstitialAd.load(
                curContext,
                adUnitId,
                adRequest,
                new AdManagerInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
                        // Store the new ad.
                        curInterstitialAd = interstitialAd;
                        // The ad is assigned before onSuccess, so when showAd can first be called,
                        // both the ad and the event callback are already stored.
                        mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_GAM2.this);
                        Log.i("BSVP InterstitialCE","onAdLoaded:"+ adUnitId);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field lets the next loadInterstitialAd call start a new
                        // request.
                        curInterstitialAd = null;
                        curCallBack.onFailure(loadAdError);
                        Log.i("BSVP InterstitialCE","onAdFailedToLoad:"+ loadAdError+" "+ adUnitId );
                    }
                });
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback callback, @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP InterstitialCE","InterstitialCE init0");
        if (!(context instanceof Activity)) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
        // Holds the value under SAMPLE_AD_UNIT_KEY for each interstitial configuration and is used
        // only for the emptiness check. A missing key gives null from Bundle.getString and the
        // null is still added, so one interstitial configuration lacking the key still passes.
        List<String> testDeviceIds = new ArrayList<>();
        for(MediationConfiguration configuration : list){
            if(configuration.getFormat() == AdFormat.INTERSTITIAL){
                try {
                    final Bundle serverParameters = configuration.getServerParameters();
                    testDeviceIds.add( serverParameters.getString(SAMPLE_AD_UNIT_KEY));
                }
                catch (Exception e){
                        // The failing configuration is logged and skipped; the loop continues with
                        // the next one.
                        MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"),"LDAdmobCustomEventInterstitial_GAM2");
                }
            }
        }
        // True when no interstitial configuration was present or each one threw, for example a
        // list of only banner configurations.
        if(testDeviceIds.isEmpty())
        {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }

        callback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE","InterstitialCE init1");
    }

    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> callback) {
        curCallBack = callback;

        String id = configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // When isEmptyWithLog returns true the method reports the failure to curCallBack, already
        // replaced above, and returns.
        if(MediationConfigHelper.isEmptyWithLog("loadAd InterstitialCE: ", id, "BSVP InterstitialCE"))
        {
            curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(id));
            return;
        }
        adUnitId = id;
        curContext = configuration.getContext();
        // A held ad is kept and no request goes out; only with none held does LoadInterstitialAd
        // run.
        if (curInterstitialAd != null )
        {
            Log.i("BSVP InterstitialCE","loadAd InterstitialCE is not null:"+ curInterstitialAd);
            mediationInterstitialAdCallback = curCallBack.onSuccess(this);
        }
        else {
            Log.i("BSVP InterstitialCE","loadAd InterstitialCE is null and load a new InterstitialCE.");
            LoadInterstitialAd();
        }
    }

    @Override
    public void showAd(Context context) {
        if (curInterstitialAd == null) {
            Log.e(
                    "BSVP InterstitialCE",
                    "Tried to show interstitial ad before it was ready. This should in theory never"
                            + " happen. If it does, please contact the plugin owners.");
            return;
        }
        Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());

        // Set on each show, mapping dismissed, failed-to-show and shown events to onAdClosed,
        // onAdFailedToShow and onAdOpened.
        curInterstitialAd.setFullScreenContentCallback(
                new FullScreenContentCallback() {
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
        // The cast requires an Activity; passing another Context type throws ClassCastException.
        curInterstitialAd.show((Activity)context);
    }
}
