/*
 * Bridges a Google Mobile Ads mediation slot to an Ad Manager rewarded ad, acting both as the
 * adapter and as the MediationRewardedAd it reports back. The SDK calls initialize and then
 * loadRewardedAd, which stores the load callback and starts RewardedAd.load. When the load
 * succeeds, adLoadCallback keeps the ad and the show callback returned by onSuccess. showAd then
 * plays that ad and forwards its events through the show callback, so nothing can be shown until a
 * load has succeeded.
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
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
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

public class LDAdmobCustomEventRewardedVideo_GAM2 extends Adapter implements MediationRewardedAd {

    // The loaded Ad Manager rewarded ad.
    private RewardedAd rewardedAd;

    /**
     * Bundle key for the Ad Manager ad unit id, read in both initialize and loadRewardedAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    // Holds an AdLoadCallback to send load events to Google Mobile Ads SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Stays null until a load succeeds; every event forwarded from showAd goes through it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;
    private Context curContext = null;
    @Override
    public void initialize(final Context context, InitializationCompleteCallback initializationCompleteCallback,  List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0" );
        // Fail unless the passed in context is an Activity.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK " +
                    "requires an Activity context to initialize");
            return;
        }
        // Gets one entry per rewarded configuration read without an exception; a missing key still
        // adds a null entry, so only an empty list fails.
        List<String> configurationList = new ArrayList<>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.REWARDED) {
                try {
                    Bundle serverParameters = configuration.getServerParameters();
                    String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    configurationList.add(appId);

                }catch (Exception e){
                    // An exception from one configuration is logged and that configuration is
                    // skipped, so the loop goes on.
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventRewardedVideo_GAM2");
                }
            }
        }
        // Reached with an Activity but no rewarded configuration, for example when only banner
        // formats are passed.
        if (configurationList.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK " +
                    "requires an Activity context to initialize");
            return;
        }

        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE", "ACE RewardedCE init1" );
    }
    public RewardedAdLoadCallback adLoadCallback =
            new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {

                    rewardedAd = ad;
                    // Keeps the callback object the SDK returns for this ad, which the show
                    // listeners below depend on.
                    mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_GAM2.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    String error = loadAdError.getMessage();
                    Log.e("BSVP RewardedCE fail", error);
                    // Clearing the ad lets the next loadRewardedAd call send a fresh request
                    // instead of reusing the held ad.
                    rewardedAd = null;

                    mediationAdLoadCallback.onFailure(loadAdError);
                }
            };
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Stored before the request because adLoadCallback reports through this field, not through
        // the parameter.
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // When isEmptyWithLog returns true for the ad unit id, the method returns before curContext is
        // set or any request is made.
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ",appId, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(appId));
            return;
        }

        curContext = adConfiguration.getContext();

        // A request is sent only while no ad is held; otherwise this call logs and reports success.
        if(rewardedAd == null ){
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded." );

            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();

            RewardedAd.load(curContext, appId, adRequest, adLoadCallback);
        }
        else  {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:" + rewardedAd );
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }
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
    public void showAd(Context context) {
        curContext =context;

        // With no loaded ad, the call returns and no callback fires.
        if (rewardedAd != null) {
            // Dismissal reports onAdClosed and failure to show onAdFailedToShow, while a successful
            // show reports onAdOpened and then onVideoStart.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });

            rewardedAd.setImmersiveMode(true);
            // The caller must pass an Activity; any other Context type throws ClassCastException
            // here.
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // For each earned reward, the reward is reported first and video completion
                    // second.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
}
