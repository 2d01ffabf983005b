/*
 * Connects a Google Mobile Ads mediation request to a regular AdMob rewarded ad. initialize only
 * checks that the context is an Activity and that at least one configuration reports the rewarded
 * format. loadRewardedAd stores the SDK's load callback, reads the ad unit from the server
 * parameters and starts RewardedAd.load. adLoadCallback then caches the loaded ad and gets the
 * event callback from onSuccess. showAd later displays the cached ad and forwards its show,
 * dismiss and reward events to that event callback, so a successful load must come before showAd.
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
 * Acts as both the adapter and the ad object, because onAdLoaded hands this same instance to
 * onSuccess.
 */
public class LDAdmobCustomEventRewardedVideo_Admob1 extends Adapter implements MediationRewardedAd {

    // Optional ad event callback for rewarded ad events.
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    // Used to send success or failure of mediation ad loads back to the AdMob SDK.
    private MediationAdLoadCallback mediationAdLoadCallback;

    /**
     * Context last used for loading, overwritten by showAd; only the load call reads it.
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
            // onSuccess returns the event callback that showAd's listeners use. This is its first
            // assignment, so it stays null until a load succeeds.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob1.this);
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError)
        {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Clears any cached ad so the next loadRewardedAd call sends a new request instead of
            // reusing it.
            rewardedAd=null;

            // Send the ad event error code to the Google Mobile Ads SDK.
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    };
    //endregion

    private static final String SAMPLE_AD_UNIT_KEY = "parameter";


    //region initialize
    @Override
    public void initialize(Context context,
                           InitializationCompleteCallback initializationCompleteCallback,
                           List<MediationConfiguration> list)
    {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // A non-Activity context fails initialization at once, before any configuration is
        // examined.
        if (!(context instanceof Activity))
        {
            String message = "Sample SDK requires an Activity context to initialize";
            initializationCompleteCallback.onInitializationFailed(message);
            return;
        }

        // Collect the rewarded configurations.
        List<MediationConfiguration> mediationConfigurations = new ArrayList<>();

        for (MediationConfiguration configuration : list) {
            // Only configurations the helper reports as REWARDED, looked up with the "parameter"
            // key, are passed to addParameter; the rest are skipped.
            if (MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE") == AdFormat.REWARDED) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, mediationConfigurations);
            }
        }
        // If no rewarded configuration was collected, then return an error.
        if (mediationConfigurations.isEmpty()) {
            // Reached when no configuration qualified, including when the input list is empty;
            // onInitializationSucceeded is then never called.
            String message = "Sample SDK requires an Activity context to initialize";
            initializationCompleteCallback.onInitializationFailed(message);
            return;
        }

        // Indicate that the SDK has successfully initialized.
        initializationCompleteCallback.onInitializationSucceeded();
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

        // Stored first so adLoadCallback, which runs later when the asynchronous load finishes,
        // can report the result of this request.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnit = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // A true result reports the failure to the load callback and ends the call.
        if (MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnit, "BSVP RewardedCE")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }
        // An ad unit without the "ca-app-pub" text is also dropped, again with onFailure but no
        // onSuccess call.
        if (!adUnit.contains("ca-app-pub")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnit));
            return;
        }
        this.curContext = mediationRewardedAdConfiguration.getContext();

        // At most one ad is held; while one is cached this call logs and calls onSuccess again
        // without a new request.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // The result arrives through adLoadCallback: onAdLoaded on success, or
            // onAdFailedToLoad with the LoadAdError.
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
        // Overwrites the context saved by loadRewardedAd; the show call below uses the argument
        // directly, cast to Activity.
        this.curContext = context;

        // With no cached ad nothing happens, and none of the event callbacks fire.
        if (rewardedAd != null) {
            // The listener is attached before show so that the opened, start and closed events are
            // not missed.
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
                    // A failed show is reported as onAdFailedToShow, not as a normal
                    // dismissal.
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

            // Show the ad.
            rewardedAd.setImmersiveMode(true);
            // The cast throws ClassCastException if a context that is not an Activity is passed.
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Handle the reward.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    // The reward and video-complete events are sent together, and only when the
                    // user earns the reward.
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }
    //endregion
}
