/*
 * Acts as a mediation adapter for rewarded ads: it loads the ad with the ads SDK's RewardedAd and
 * passes its lifecycle back to mediation. The expected order is initialize, then loadRewardedAd,
 * then showAd. The shared adLoadCallback saves the loaded ad and the event callback that onSuccess
 * hands back. The fields rewardedAd, mediationAdLoadCallback and mediationRewardedAdCallback link
 * these steps, so showing works only after a successful load.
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

public class LDAdmobCustomEventRewardedVideo_Admob7 extends Adapter implements MediationRewardedAd {
    private static final String SAMPLE_AD_UNIT_KEY = "parameter";
    /**
     * loadRewardedAd sets this to the configuration's context and the load uses it; showAd
     * replaces it with the context it receives.
     */
    private Context curContext;
    /**
     * Ad kept from load to show; null means none is ready, and a non-null value stops
     * loadRewardedAd from requesting another.
     */
    private RewardedAd rewardedAd;

    private MediationAdLoadCallback mediationAdLoadCallback;
    /**
     * Obtained from onSuccess after a load; open, close and reward events all go through it, so it
     * is null before the first successful load.
     */
    private MediationRewardedAdCallback mediationRewardedAdCallback;

    /**
     * Reused for every load, so results are reported to the mediationAdLoadCallback most recently
     * stored by loadRewardedAd.
     */
    public RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
        // Storing the ad before calling onSuccess means a show requested straight after success
        // already has it; the callback onSuccess returns is kept for events.
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            LDAdmobCustomEventRewardedVideo_Admob7.this.rewardedAd = rewardedAd;
            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob7.this);
        }

        // With the ad cleared, a later loadRewardedAd sends a new request.
        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
            rewardedAd = null;
            mediationAdLoadCallback.onFailure(loadAdError);
        }
    };
    /**
     * Reports success only for an Activity context with at least one rewarded configuration that
     * leaves an entry in adUnitIds after MediationConfigHelper.addParameter; both failures send
     * the same message.
     */
    @Override
    public void initialize(Context context, InitializationCompleteCallback initializationCompleteCallback, List<MediationConfiguration> mediationConfigurations) {
        Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
        // Any other context fails before the configurations are read.
        if(!(context instanceof Activity)) {
            initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
        } else {
            ArrayList adUnitIds = new ArrayList();
            for (MediationConfiguration mediationConfiguration : mediationConfigurations) {
                // Configurations not reported as AdFormat.REWARDED are skipped; if every one is
                // skipped, adUnitIds stays empty and initialization fails.
                if(MediationConfigHelper.getAdFormat(mediationConfiguration, SAMPLE_AD_UNIT_KEY, new StringBuilder("mediationConfigurations data\uff1a"), "BSVP RewardedCE") == AdFormat.REWARDED) {
                    MediationConfigHelper.addParameter(mediationConfiguration, SAMPLE_AD_UNIT_KEY, adUnitIds);
                }
            }
            if(adUnitIds.isEmpty()) {
                initializationCompleteCallback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            } else {
                initializationCompleteCallback.onInitializationSucceeded();
                Log.i("BSVP RewardedCE", "ACE RewardedCE init1");
            }
        }
    }

    /**
     * Storing the load callback first lets either asynchronous outcome reach this request's
     * caller.
     */
    @Override
    public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
        this.mediationAdLoadCallback = mediationAdLoadCallback;
        String adUnitID = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
        // The server parameter "parameter" must pass the helper's emptiness check and contain
        // "ca-app-pub"; otherwise no load is started and the failure is reported.
        if (!MediationConfigHelper.isEmptyWithLog("loadAd RewardedCE: ", adUnitID, "BSVP RewardedCE")) {
            if (adUnitID.contains("ca-app-pub")) {
                curContext = mediationRewardedAdConfiguration.getContext();
                // When an ad is already held, it is reused and no request goes out.
                if (rewardedAd == null) {
                    Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
                    RewardedAd.load(curContext, adUnitID, AdRequestFactory.newAdRequest(), adLoadCallback);
                } else {
                    Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:" + rewardedAd);
                    mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
                }
            } else {
                this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitID));
            }
        } else {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitID));
        }
    }

    /**
     * Has no effect unless an ad is loaded; the context is cast to Activity for show, so it must
     * be one.
     */
    @Override
    public void showAd(final Context context) {
        curContext = context;
        if (rewardedAd != null) {
            // Installed before show so that the opening events are delivered; it maps the SDK's
            // full-screen events onto mediation calls.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    rewardedAd = null;
                    mediationRewardedAdCallback.onAdClosed();
                    Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
                }
                // A failure to show is passed on as onAdFailedToShow, unlike a dismissal.
                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    rewardedAd = null;
                    Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
                    mediationRewardedAdCallback.onAdFailedToShow(adError);
                }
                // An opened ad is also a started video, so mediation gets onAdOpened and then
                // onVideoStart.
                @Override
                public void onAdShowedFullScreenContent() {
                    mediationRewardedAdCallback.onAdOpened();
                    mediationRewardedAdCallback.onVideoStart();
                    Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
                }
            });
            rewardedAd.setImmersiveMode(true);
            rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
                // The reward is reported before onVideoComplete, so mediation sees the grant and
                // then the completion.
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
                    mediationRewardedAdCallback.onVideoComplete();
                }
            });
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
}
