/*
 * Serves the Google Mobile Ads mediation layer as a custom adapter whose rewarded ads are ordinary
 * AdMob rewarded ads. initialize accepts only an Activity context and at least one rewarded
 * configuration. loadRewardedAd requests an ad for the ad unit id in the server parameters. The
 * shared adLoadCallback keeps the loaded ad and the event callback that onSuccess returns. showAd
 * plays the kept ad and relays open, start, reward, completion and close events. Load, callback
 * and show communicate only through instance fields, so showing needs a prior successful load.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediationConfigHelper;
import unnamed.AdRequestFactory;

public class LDAdmobCustomEventRewardedVideo_Admob5 extends Adapter implements MediationRewardedAd{
    /**
     * Server-parameter key that holds the ad unit id in both initialize and loadRewardedAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Assigned in loadRewardedAd and replaced in showAd, which casts it to Activity. showAd
     * therefore requires an Activity context.
     */
    private Context curContext;
    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Remains null until a load succeeds, and every callback set up in showAd uses it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * Reused for each load. It looks up mediationAdLoadCallback at callback time, so it answers
     * whichever loadRewardedAd call came last.
     */
    public RewardedAdLoadCallback adLoadCallback = new  RewardedAdLoadCallback(){
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // With the cached ad cleared, a later loadRewardedAd makes a new request.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob5.this.rewardedAd = rewardedAd;
            // Passing this adapter to onSuccess gives the mediation layer its MediationRewardedAd
            // and returns the event callback. The cast is needed since the field is a raw
            // MediationAdLoadCallback, so onSuccess yields Object.
            mediationRewardedAdCallback =
                    (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob5.this);
        }
    };

    /**
     * Caches one loaded ad; loadRewardedAd skips requesting while it is set.
     */
    private RewardedAd rewardedAd;


    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }

    @Override
    public void initialize(@NonNull Context context,
                           @NonNull InitializationCompleteCallback initializationCompleteCallback,
                           @NonNull List<MediationConfiguration> list) {
        Log.i("BSVP RewardedCE","ACE RewardedCE init0");
        // Initialization fails at once when the context is not an Activity, for example an
        // application context.
        if (!(context instanceof Activity)) {
            // The Google Mobile Ads SDK requires an Activity context to initialize.
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        // Collect the ad unit parameters of all rewarded configurations.
        ArrayList<String> paramList = new ArrayList<String>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE");
            // Non-rewarded configurations add nothing. For example, three interstitial
            // configurations leave paramList empty, and initialization fails below.
            if (adFormat == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, paramList);
            }
        }

        // Success requires at least one entry collected from the rewarded configurations.
        if (paramList.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE","ACE RewardedCE init1");
    }

    @Override
    public void loadRewardedAd(@NonNull MediationRewardedAdConfiguration configuration, @NonNull MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Recorded before the checks so that adLoadCallback reports to this caller.
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        String adUnitId = configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        boolean b = MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE");
        // An id the helper reports as empty, or one without the text "ca-app-pub", ends the method
        // without a request.
        if(b || !adUnitId.contains("ca-app-pub")){
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }

        curContext = configuration.getContext();
        // An ad kept from an earlier load suppresses a new request.
        if(rewardedAd == null){
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // adLoadCallback receives the result asynchronously and fills rewardedAd and the event
            // callback.
            RewardedAd.load(curContext, adUnitId, AdRequestFactory.newAdRequest(), adLoadCallback);
        }else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }

    }

    @Override
    public void showAd(@NonNull Context context) {
        curContext = context;
        // No ad held means no show and no forwarded events.
        if(rewardedAd != null){
            // The callback is set before show so that every full-screen event of this showing
            // reaches mediation.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){

                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    // Failing to show is reported to mediation as onAdFailedToShow.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Open comes before video start, so mediation sees the ad open first.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            // Playback runs in immersive mode, hiding the system bars.
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity) curContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward is forwarded before completion, so completion is only signalled
                    // after a reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }

}
