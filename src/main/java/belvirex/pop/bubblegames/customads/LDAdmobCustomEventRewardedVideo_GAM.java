/*
 * Bridges Google Mobile Ads rewarded ads, requested with an Ad Manager request, into the mediation
 * adapter interface. initialize requires an Activity context and reads the parameter of each
 * configuration the helper resolves as REWARDED. loadRewardedAd takes the ad unit id from the
 * server parameters and starts a load whose result arrives in adLoadCallback. That callback keeps
 * the loaded RewardedAd and the mediation callback returned by onSuccess, and showAd uses both to
 * display the ad and forward its events. Because the fields are shared, showAd does nothing useful
 * until a load has succeeded.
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

public class LDAdmobCustomEventRewardedVideo_GAM extends Adapter implements MediationRewardedAd {

    /**
     * The ad unit ID key for server parameters.
     */
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * Non-null only after onAdLoaded; onAdFailedToLoad, dismissal and a failed show reset it, and
     * while it is set no new load is issued.
     */
    private RewardedAd rewardedAd;
    /**
     * Obtained from onSuccess in adLoadCallback; all full-screen and reward events go through it.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;
    /**
     * A raw type, which is why the onSuccess result has to be cast; it is replaced on every
     * loadRewardedAd call.
     */
    private MediationAdLoadCallback mediationAdLoadCallback;
    private Context curContext;

    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> list) {

        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // A context that is not an Activity is rejected before the configuration list is touched.
        if (!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed(
                    "Sample SDK requires an Activity context to initialize");
            return;
        }
        // Holds one entry per rewarded configuration; for example, two rewarded configurations and
        // one interstitial configuration give two entries.
        List<String> desiredActivities = new ArrayList<>();
        for (MediationConfiguration configuration : list) {
            AdFormat adFormat = MediationConfigHelper.getAdFormat(configuration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data："), "BSVP RewardedCE");
            if (AdFormat.REWARDED == adFormat) {
                // An exception while reading the parameter is logged through logException and that
                // configuration is skipped. A missing key makes Bundle.getString return null,
                // which is still added and still counts toward success.
                try {
                    desiredActivities.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
                } catch (Exception e) {
                    MediationConfigHelper.logException(e, new StringBuilder("configuration Error:"), "LDAdmobCustomEventRewardedVideo_GAM");
                }
            }
        }
        // Reports failure when no rewarded configuration produced an entry, including when the
        // list is empty.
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
        // Kept before the id check so that adLoadCallback can reply to this request.
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
        String adUnitId= serverParameters.getString(SAMPLE_AD_UNIT_KEY);
        if(MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitId, "BSVP RewardedCE"))
        {
            // Returns without a request when isEmptyWithLog rejects the id; nothing further is checked
            // about the id's form.
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }
        curContext = mediationRewardedAdConfiguration.getContext();
        // An ad that is already held is reused rather than replaced, so only one request is ever
        // in flight from this path.
        if (rewardedAd == null) {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // A default Ad Manager request with no extra targeting or extras set on the builder.
            AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
            RewardedAd.load(curContext,adUnitId,adRequest,adLoadCallback);
        } else {
            Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
            mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
        }
    }

    /**
     * Public and built with the instance, so the field exists before loadRewardedAd hands it to
     * RewardedAd.load.
     */
    public RewardedAdLoadCallback adLoadCallback =new RewardedAdLoadCallback() {
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            // Resetting the field means the next loadRewardedAd will request a new ad.
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            rewardedAd = ad;
            // The ad is assigned first, so it is available as soon as the mediation layer learns
            // of success.
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_GAM.this);
        }
    };

    @Override
    public void showAd(Context context) {
        // The context must be an Activity for the cast in show; a plain Context throws
        // ClassCastException.
        curContext = context;
        if (rewardedAd != null) {
            // Set before show so that this display's events are forwarded to the mediation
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
                    // A show failure is surfaced as onAdFailedToShow.
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Reports opened, then video start, when the full-screen content appears.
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
                    // Forwards the reward first, then marks the video complete.
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });


        }
    }

}
