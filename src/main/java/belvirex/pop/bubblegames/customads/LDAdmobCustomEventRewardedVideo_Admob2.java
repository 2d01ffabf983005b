/*
 * Connects a Google Mobile Ads mediation request to a regular AdMob rewarded ad. initialize
 * succeeds only for an Activity context with at least one configuration in the rewarded format.
 * loadRewardedAd records the SDK's load callback, takes the ad unit from the server parameters and
 * starts RewardedAd.load. adLoadCallback then stores the loaded ad and the event callback returned
 * by onSuccess. showAd plays the stored ad and reports its open, close and reward events through
 * that event callback, which exists only after a successful load.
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

/**
 * The same instance serves as adapter and as the rewarded ad, since onAdLoaded passes this object
 * to onSuccess.
 */
public class LDAdmobCustomEventRewardedVideo_Admob2 extends Adapter implements MediationRewardedAd {

    // Optional ad event callback for rewarded ad events.
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // Used to send success or failure of mediation ad loads back to the AdMob SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Written by loadRewardedAd and again by showAd; only the load call reads it.
     */
    private Context curContext;

    // The loaded AdMob rewarded ad, or null if none is loaded.
    private RewardedAd rewardedAd;

    //region load callback
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback()
    {
        @Override
        public void onAdLoaded(@NonNull RewardedAd ad)
        {
            rewardedAd = ad;
            // The event callback's first assignment; before a load succeeds it is null when
            // showAd's listeners run.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob2.this);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
        {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // With the cache emptied, the next loadRewardedAd call makes a new request instead of
            // reusing it.
            rewardedAd=null;

            // Send the ad event error code to the Google Mobile Ads SDK.
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    };
    //endregion

    private static final String SAMPLE_AD_UNIT_KEY = "parameter";


    //region initialize
    /**
     * Called once before the initial ad request to perform any necessary initialization.
     *
     * @param context Activity or app context.
     * @param initCompleteListener Callback to call when initialization is complete.
     * @param mediationConfigurations Configuration data for the initialization request.
     */
    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initCompleteListener,
                           List<MediationConfiguration> mediationConfigurations)
    {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // Initialization stops right away for a non-Activity context, before the configurations
        // are checked.
        if (!(context instanceof Activity)) {
            String errorMessage = "Sample SDK requires an Activity context to initialize";
            initCompleteListener.onInitializationFailed(errorMessage);
            return;
        }


        // Collect the rewarded configurations.
        List<MediationConfiguration> configsToLoad = new ArrayList<>();

        for (MediationConfiguration configuration : mediationConfigurations) {
            // The helper reads each configuration with the "parameter" key; only those it reports
            // as REWARDED go to addParameter.
            if (MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE") == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, configsToLoad);
            }
        }
        // If no rewarded configuration was collected, then return an error.
        if (configsToLoad.isEmpty()) {
            // Reached when nothing qualified, including an empty list; initialization then fails
            // and onInitializationSucceeded is skipped.
            String message = "Sample SDK requires an Activity context to initialize";
            initCompleteListener.onInitializationFailed(message);
            return;
        }

        // Indicate that the SDK has successfully initialized.
        initCompleteListener.onInitializationSucceeded();
        Log.i("BSVP RewardedCE", "ACE RewardedCE init1");

    }
    //endregion

    //region loadRewardedAd
    /**
     * Loads an AdMob rewarded ad for the ad unit given in the server parameters.
     *
     * @param mediationRewardedAdConfiguration Configuration data for the
     *                                         ad that needs to be loaded.
     * @param mediationAdLoadCallback          Performs the success or failure response when the
     *                                         ad assets have finished downloading.
     */
    @Override
    public void loadRewardedAd(
            MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
            MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
                    mediationAdLoadCallback) {

        // Saved so that adLoadCallback can report on this request once the asynchronous load
        // completes.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnit = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // On a true result the method reports onFailure and returns.
        if (MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnit, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }
        // An ad unit without the "ca-app-pub" text is also ignored, with onFailure but no
        // onSuccess.
        if (!adUnit.contains("ca-app-pub")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }
        this.curContext = mediationRewardedAdConfiguration.getContext();

        // At most one ad is kept; if one is already cached the call logs and calls onSuccess
        // again without a new request.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // Completion is reported through adLoadCallback, either to onAdLoaded or to
            // onAdFailedToLoad.
            RewardedAd.load(curContext, adUnit, AdRequestFactory.newAdRequest(),adLoadCallback);

        } else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }
    }
    //endregion

    //region getVersionInfo
    @Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }

    @Override
    public VersionInfo getVersionInfo() {
        return null;
    }
    //endregion

    //region showAd
    @Override
    public void showAd(Context context) {
        // Replaces the load context; show itself uses the argument, cast to Activity.
        this.curContext = context;

        // Without a cached ad the method does nothing, and no event reaches the event callback.
        if (rewardedAd != null) {
            // Set up before show so that no full-screen event from this showing is lost.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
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
                    // A failure to show is reported as onAdFailedToShow, not as a normal
                    // dismissal.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mediationRewardedAdCallback.onAdOpened();
                    // Opened and video start are both sent from the one shown event, in that
                    // order.
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });

            // Show the ad.
            rewardedAd.setImmersiveMode(true);
            // The cast throws ClassCastException for any context that is not an Activity.
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // onVideoComplete is sent only alongside an earned reward, right after
                    // onUserEarnedReward.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
    //endregion
}
