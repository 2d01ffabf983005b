/*
 * Connects a Google Mobile Ads mediation request to a regular AdMob rewarded ad. initialize checks
 * for an Activity context and for at least one configuration in the rewarded format.
 * loadRewardedAd keeps the SDK's load callback, reads the ad unit from the server parameters and
 * calls RewardedAd.load. adLoadCallback then caches the result and gets the event callback from
 * onSuccess. showAd displays the cached ad and relays its opened, closed and reward events through
 * that event callback, so it depends on a successful load having happened first.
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
 * One instance is both the adapter and the ad: onAdLoaded passes this object to onSuccess as the
 * MediationRewardedAd.
 */
public class LDAdmobCustomEventRewardedVideo_Admob10 extends Adapter implements MediationRewardedAd {

    // Optional ad event callback for rewarded ad events.
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // Used to send success or failure of mediation ad loads back to the AdMob SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Set by both loadRewardedAd and showAd; only the load call reads it.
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
            // This is the first place the event callback is assigned, so until a load succeeds the
            // show listeners would find it null.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob10.this);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
        {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Dropping any cached ad means the next loadRewardedAd call issues a fresh request.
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
        // Initialization fails immediately for a non-Activity context; the configuration list is
        // not examined.
        if (!(context instanceof Activity)) {
            String errorMessage = "Sample SDK requires an Activity context to initialize";
            initCompleteListener.onInitializationFailed(errorMessage);
            return;
        }


        // Collect the rewarded configurations.
        List<MediationConfiguration> configsToLoad = new ArrayList<>();

        for (MediationConfiguration configuration : mediationConfigurations) {
            // Each configuration is checked with the "parameter" key, and only those whose format
            // the helper reports as REWARDED reach addParameter.
            if (MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE") == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, configsToLoad);
            }
        }
        // If no rewarded configuration was collected, then return an error.
        if (configsToLoad.isEmpty()) {
            // Reached when no configuration qualified, including an empty input list;
            // onInitializationSucceeded is then never called.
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

        // Kept in a field because the load result is reported later, from adLoadCallback, after
        // the asynchronous load finishes.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnit = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // When the helper returns true, the method reports onFailure and returns.
        if (MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnit, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }
        // An ad unit lacking the "ca-app-pub" text is handled in the same way, with onFailure
        // called.
        if (!adUnit.contains("ca-app-pub")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }

        this.curContext = mediationRewardedAdConfiguration.getContext();

        // Only one ad is cached; with one already present the call logs and calls onSuccess again
        // without a new request.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // The result comes back through adLoadCallback, to onAdLoaded or to onAdFailedToLoad.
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
        // Replaces the context saved by loadRewardedAd; show uses the argument itself, cast to
        // Activity.
        this.curContext = context;

        // When no ad is cached the call does nothing, and no event callback fires.
        if (rewardedAd != null) {
            // Registered before show is called so that every full-screen event from this showing
            // is delivered.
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
                    // A show failure is passed on as onAdFailedToShow, not as a dismissal.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    mediationRewardedAdCallback.onAdOpened();
                    // Both events come from the single shown notification, with onAdOpened first.
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });

            // Show the ad.
            rewardedAd.setImmersiveMode(true);
            // The cast throws ClassCastException when the context is not an Activity.
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // Video completion is reported only together with an earned reward.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
    //endregion
}
