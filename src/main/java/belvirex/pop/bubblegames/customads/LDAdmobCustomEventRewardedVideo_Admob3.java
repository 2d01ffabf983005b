/*
 * Acts as a custom mediation adapter: when the Google Mobile Ads mediation layer asks for a
 * rewarded ad, it loads an ordinary AdMob rewarded ad for the ad unit id found in its server
 * parameters and relays that ad's events back. The mediation layer calls initialize, then
 * loadRewardedAd. The shared adLoadCallback stores the loaded ad and obtains the event callback.
 * showAd later plays the stored ad and forwards open, start, reward, completion and close events
 * through that callback. All state lives in per-instance fields, so a load must succeed before
 * showAd does anything.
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

public class LDAdmobCustomEventRewardedVideo_Admob3 extends Adapter implements MediationRewardedAd{
    /**
     * Bundle key under which both initialize and loadRewardedAd look for the ad unit id.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Set by loadRewardedAd and again by showAd. showAd casts it to Activity, so the context
     * passed to showAd must be an Activity.
     */
    private Context curContext;
    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Stays null until onAdLoaded runs, and every full-screen and reward event in showAd
     * dereferences it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * Shared by every load on this instance. It reads mediationAdLoadCallback when it fires, so it
     * reports to the callback of the most recent loadRewardedAd call.
     */
    public RewardedAdLoadCallback adLoadCallback = new  RewardedAdLoadCallback(){
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Clearing the cached ad lets the next loadRewardedAd start a fresh request instead of
            // reusing the existing ad.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob3.this.rewardedAd = rewardedAd;
            // onSuccess hands this adapter to the mediation layer as the MediationRewardedAd and
            // returns the callback used for forwarding events. The cast is needed because the
            // field is a raw MediationAdLoadCallback, whose onSuccess then returns an Object.
            mediationRewardedAdCallback =
                    (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob3.this);
        }
    };

    /**
     * Holds at most one loaded ad; while it is non-null, loadRewardedAd requests no other.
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
        // A non-Activity context, such as the application context, fails initialization before any
        // configuration is read.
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
            // Only rewarded configurations contribute. For example, a list holding one banner and
            // one interstitial configuration leaves paramList empty, and initialization fails
            // below.
            if (adFormat == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, paramList);
            }
        }

        // Success is reported only when the rewarded configurations put at least one entry into
        // paramList.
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
        // Stored before the id checks so the shared adLoadCallback reports to the caller of this
        // load.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitId = configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        boolean b = MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE");
        // The load goes ahead only when the helper reports the id non-empty and the id contains
        // the text "ca-app-pub". Otherwise the method returns without starting a request.
        if(b || !adUnitId.contains("ca-app-pub")){
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }

        curContext = configuration.getContext();
        // If a previously loaded ad is still held, no new request is made.
        if(rewardedAd == null){
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // Completion arrives asynchronously on adLoadCallback, which sets rewardedAd and the
            // event callback.
            RewardedAd.load(curContext, adUnitId, AdRequestFactory.newAdRequest(), adLoadCallback);
        }else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }

    }

    @Override
    public void showAd(@NonNull Context context) {
        curContext = context;
        // Without a loaded ad, this call does nothing and no event is forwarded.
        if(rewardedAd != null){
            // The content callback is attached before show so that opening and closing are relayed
            // from the start.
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
                    // A failed show is reported to mediation as onAdFailedToShow.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Opened is forwarded before video start, so the mediation layer sees the ad
                    // open first.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            // Immersive mode hides the system bars while the ad plays.
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity) curContext, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward is forwarded first and the video is then marked complete, so both
                    // are reported only when the user earns the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }

}
