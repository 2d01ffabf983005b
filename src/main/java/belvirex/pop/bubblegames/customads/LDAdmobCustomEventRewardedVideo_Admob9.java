/*
 * Adapts Google Mobile Ads rewarded ads to the mediation adapter contract. initialize accepts only
 * an Activity context that comes with at least one rewarded configuration. loadRewardedAd checks
 * the ad unit id from the server parameters and requests an ad built by AdRequestFactory, and
 * showAd displays the ad it holds. The instance fields carry state between these steps: the load
 * callback saved by loadRewardedAd is answered by adLoadCallback, whose success path stores the
 * RewardedAd and the callback returned by onSuccess. showAd then relays full-screen and reward
 * events through that callback, so a successful load must come before showAd can show anything.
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

import unnamed.AdRequestFactory;
import unnamed.MediationConfigHelper;

public class LDAdmobCustomEventRewardedVideo_Admob9 extends Adapter implements MediationRewardedAd {

    /**
     * The ad unit ID key for server parameters.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Set only by a successful load and cleared by a failed one, a dismissal or a failed show;
     * while it is non-null, loadRewardedAd makes no new request.
     */
    private RewardedAd rewardedAd;
    /**
     * Comes from onSuccess and stays null until the first successful load; every display event is
     * forwarded through it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;
    /**
     * Declared with a raw type, so onSuccess returns Object and needs the cast in adLoadCallback;
     * each load call overwrites it.
     */
    private MediationAdLoadCallback mediationAdLoadCallback;
    private Context curContext;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {

        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // A context that is not an Activity fails initialization at once, before any configuration
        // is read.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }
        // Gathers the parameter of every configuration the helper resolves as REWARDED; a list
        // with one rewarded and one banner configuration leaves one entry, so initialization
        // succeeds.
        List<String> desiredActivities = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE");
            if (AdFormat.REWARDED == adFormat) {
                MediationConfigHelper.addParameter(configuration, SAMPLE_AD_UNIT_KEY, desiredActivities);
            }
        }
        // An empty configuration list, or one with no rewarded entry, ends here as a failure.
        if (desiredActivities.isEmpty()) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }
        initializationCompleteCallback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE", "ACE RewardedCE init1");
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
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        // Saved before validation so that adLoadCallback can answer this request later.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        // Only AdMob ad unit ids are loaded here.
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE") || !adUnitId.contains("ca-app-pub"))

        {
            // An id rejected by isEmptyWithLog, or one without "ca-app-pub", ends the call here and no
            // request is made; contains is only evaluated after isEmptyWithLog returns false. An id of
            // "12345" stops here.
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }

        curContext = mediationRewardedAdConfiguration.getContext();
        // An ad that is already held is kept, and no second request is started.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            AdRequest adRequest =AdRequestFactory.newAdRequest();
            RewardedAd.load(curContext,adUnitId,adRequest,adLoadCallback);

        } else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }
    }

    /**
     * A public field that is built with the instance, so it exists before loadRewardedAd passes it
     * to RewardedAd.load.
     */
    public RewardedAdLoadCallback adLoadCallback =new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Clearing the ad lets the next loadRewardedAd start a fresh request.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            rewardedAd = ad;
            // The ad is stored before onSuccess runs, so it is ready if showAd follows straight
            // away.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob9.this);
        }
    };

    @Override
    public void showAd(Context context) {
        // show casts this context to Activity, so any other Context throws ClassCastException.
        curContext = context;
        if (rewardedAd != null) {
            // Registered before show so that the opening and closing of this display reach the
            // mediation callback.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    // A failed show is reported as onAdFailedToShow, not as a dismissal.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Opened is reported before video start, in that order.
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    // Called when fullscreen content is shown.
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity) context, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward is forwarded first, then video completion, both from the same
                    // listener call.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
        }
    }

}
