/*
 * Links a Google Mobile Ads mediation slot to an Ad Manager rewarded ad, with this class acting as
 * the adapter and as the rewarded ad it hands back to the SDK. After initialize, loadRewardedAd
 * records the load callback and calls RewardedAd.load. A successful load makes adLoadCallback keep
 * the ad and the show callback returned from onSuccess. showAd presents the kept ad and passes its
 * events to that callback, so loading has to succeed before showing does anything.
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

public class LDAdmobCustomEventRewardedVideo_GAM4 extends Adapter implements MediationRewardedAd {

    // The loaded Ad Manager rewarded ad.
    private RewardedAd rewardedAd;

    /**
     * Key under which the server bundle carries the ad unit id; initialize and loadRewardedAd both
     * read it.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";

    // Holds an AdLoadCallback to send load events to Google Mobile Ads SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Remains null until a load succeeds; showAd relays every event through it.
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
        // Holds a value for each rewarded configuration read without an exception; a missing key
        // adds null and still counts, so only an empty list fails.
        List<String> configurationList = new ArrayList<>();
        for (MediationConfiguration configuration : mediationConfigurations) {
            if (configuration.getFormat() == AdFormat.REWARDED) {
                try {
                    Bundle serverParameters = configuration.getServerParameters();
                    String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
                    configurationList.add(appId);

                }catch (Exception e){
                    // A throwing configuration is logged and skipped, and the loop continues with
                    // the others.
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventRewardedVideo_GAM4");
                }
            }
        }
        // Taken when the context is an Activity but no configuration has the rewarded format, for
        // instance only native ones.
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
                    // Holds the callback object the SDK returns for this ad, which the show
                    // listeners rely on.
                    mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_GAM4.this);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    String error = loadAdError.getMessage();
                    Log.e("BSVP RewardedCE fail", error);
                    // Resetting the ad makes the next loadRewardedAd call request again instead of
                    // reusing the held ad.
                    rewardedAd = null;

                    mediationAdLoadCallback.onFailure(loadAdError);
                }
            };
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration adConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Set before loading, since adLoadCallback reports success or failure through this field.
        this.mediationAdLoadCallback = mediationAdLoadCallback;

        Bundle serverParameters = adConfiguration.getServerParameters();
        String appId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);

        // If isEmptyWithLog returns true for the ad unit id, the method exits before curContext
        // changes or any request starts.
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ",appId, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(appId));
            return;
        }

        curContext = adConfiguration.getContext();

        // A new request is made only while no ad is held; a held one is reported loaded again.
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

        // When no ad has loaded, the call does nothing and fires no callback.
        if (rewardedAd != null) {
            // Dismissal is reported as onAdClosed and failure to show as onAdFailedToShow; a shown
            // ad reports onAdOpened, then onVideoStart.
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
            // Passing a Context that is not an Activity throws ClassCastException at this cast.
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // For every earned reward, the reward is reported first and then video
                    // completion.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
}
