/*
 * Connects a Google Mobile Ads mediation slot to an Ad Manager rewarded ad, with one object
 * serving as the adapter and as the MediationRewardedAd it returns. The SDK runs initialize, then
 * loadRewardedAd, which saves the load callback and requests an ad through RewardedAd.load. On
 * success, adLoadCallback stores the ad together with the show callback that onSuccess returns.
 * showAd plays the stored ad and relays its events through that callback, so a successful load
 * must come before any show.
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

public class LDAdmobCustomEventRewardedVideo_GAM3 extends Adapter implements MediationRewardedAd {

    // The loaded Ad Manager rewarded ad.
    private RewardedAd rewardedAd;

    /**
     * Server parameter key holding the ad unit id, used in both initialize and loadRewardedAd.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    // Holds an AdLoadCallback to send load events to Google Mobile Ads SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Null until onSuccess returns it; all of showAd's forwarded events use it.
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
        // Collects one value per rewarded configuration whose bundle reads without throwing; a
        // null from a missing key still counts, so only an empty list fails.
        List<String> configurationList = new ArrayList<>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.REWARDED) {
                try {
                    Bundle serverParameters = configuration.getServerParameters();
                    String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    configurationList.add(appId);

                }catch (Exception e){
                    // The failing configuration is logged and skipped, and the remaining ones are
                    // still read.
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventRewardedVideo_GAM3");
                }
            }
        }
        // Hit when the context is an Activity but no rewarded configuration came in, such as a
        // list with only interstitial formats.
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
                    // Saves the callback object the SDK returns for this ad, which the show
                    // listeners call into.
                    mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_GAM3.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    String error = loadAdError.getMessage();
                    Log.e("BSVP RewardedCE fail", error);
                    // With the ad cleared, the next loadRewardedAd call requests a new ad rather
                    // than reusing the held ad.
                    rewardedAd = null;

                    mediationAdLoadCallback.onFailure(loadAdError);
                }
            };
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Assigned first because adLoadCallback reports its result through this field.
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // A true result from isEmptyWithLog ends the call before curContext is updated or a request is
        // sent.
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ",appId, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(appId));
            return;
        }

        curContext = adConfiguration.getContext();

        // A request goes out only when no ad is held; a held ad is reported loaded again.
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

        // Without a loaded ad, nothing is shown and no callback is reported.
        if (rewardedAd != null) {
            // Dismissal maps to onAdClosed and failure to show to onAdFailedToShow; a successful
            // show maps to onAdOpened followed by onVideoStart.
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
            // The cast requires an Activity; any other Context throws ClassCastException.
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // Each earned reward is reported before video completion, always in that
                    // order.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
}
