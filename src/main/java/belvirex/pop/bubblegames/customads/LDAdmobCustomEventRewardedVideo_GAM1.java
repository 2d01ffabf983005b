/*
 * Wraps Google Mobile Ads rewarded ads, loaded with an Ad Manager request, as a mediation adapter.
 * initialize accepts only an Activity context and succeeds when at least one configuration's own
 * format is REWARDED. loadRewardedAd pulls the ad unit id from the server parameters and starts a
 * load that reports to adLoadCallback. On success that callback stores the RewardedAd along with
 * the callback returned by onSuccess. showAd needs both to present the ad and relay its events, so
 * it has an effect only after a successful load.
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

public class LDAdmobCustomEventRewardedVideo_GAM1 extends Adapter implements MediationRewardedAd {

    /**
     * The ad unit ID key for server parameters.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Assigned by onAdLoaded and cleared by onAdFailedToLoad, dismissal or a failed show; while it
     * is set, loadRewardedAd skips the request.
     */
    private RewardedAd rewardedAd;
    /**
     * The mediation callback returned by onSuccess; it stays null before the first success and
     * carries every show event.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;
    /**
     * Raw type, so the value from onSuccess must be cast; each loadRewardedAd call overwrites it.
     */
    private MediationAdLoadCallback mediationAdLoadCallback;
    private Context curContext;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {

        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // Fails immediately for any context that is not an Activity, without looking at the
        // configurations.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }
        // The format is read straight from each configuration; a list with one REWARDED and one
        // BANNER configuration yields a single entry.
        List<String> desiredActivities = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = configuration.getFormat();
            if (AdFormat.REWARDED == adFormat) {
                // A failure while reading the parameter is logged and that configuration is
                // skipped. A missing key adds null, because Bundle.getString returns null, and
                // that still counts as an entry.
                try {
                    desiredActivities.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
                } catch (Exception e) {
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventRewardedVideo_GAM1");
                }
            }
        }
        // If no rewarded configuration produced an entry, including for an empty list,
        // initialization fails.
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
        // Recorded before validation so that adLoadCallback can respond to this load.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        String adUnitId= serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE"))
        {
            // Stops without issuing a request when isEmptyWithLog rejects the id.
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }
        curContext = mediationRewardedAdConfiguration.getContext();
        // If an ad is already held, it is kept and no request is issued.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // Built from a default Ad Manager request builder with no options set.
            AdManagerAdRequest adRequest =new AdManagerAdRequest.Builder().build();
            RewardedAd.load(curContext,adUnitId,adRequest,adLoadCallback);
        } else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }
    }

    /**
     * A public field created with the instance, so it is ready before loadRewardedAd passes it to
     * RewardedAd.load.
     */
    public RewardedAdLoadCallback adLoadCallback =new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Dropping the ad lets a later loadRewardedAd try again.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            rewardedAd = ad;
            // Setting the ad before calling onSuccess makes it ready for an immediate showAd.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_GAM1.this);
        }
    };

    @Override
    public void showAd(Context context) {
        // show casts this to Activity; passing any other Context throws ClassCastException.
        curContext = context;
        if (rewardedAd != null) {
            // Must be set before show so that this display's lifecycle reaches the mediation
            // callback.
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
                    // Treats a failure to show as onAdFailedToShow.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Opened is signalled before video start.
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
                    // The reward goes to the mediation layer first, then video completion.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });


        }
    }

}
