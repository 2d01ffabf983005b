/*
 * Adapts Google Ad Manager rewarded ads to the AdMob mediation interface, loading an ad for a
 * server-configured ad unit and relaying its events to the mediation SDK. The mediation SDK calls
 * initialize first. loadRewardedAd then saves the load callback and starts an asynchronous
 * RewardedAd.load that reports to adLoadCallback. On success, adLoadCallback stores the ad and the
 * MediationRewardedAdCallback returned by onSuccess, and showAd later forwards full-screen and
 * reward events through that callback. showAd does nothing until a load has stored an ad, and the
 * rewardedAd field carries that ad across calls.
 */
package belvirex.pop.bubblegames.customads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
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

/** AdMob custom event for showing rewarded video ads. */
public class LDAdmobCustomEventRewardedVideo_GAM5 extends Adapter
    implements MediationRewardedAd {

  /**
   * Context captured from the last load or show call; loadRewardedAd passes it to RewardedAd.load.
   */
  private Context curContext;
  // Server parameter key holding the ad unit ID.
  private static final String SAMPLE_AD_UNIT_KEY = "parameter";

  // A Rewarded object loads and contains an ad.
  private RewardedAd rewardedAd;

  // Callback object for the MediationRewardedAdLoadCallback.
  private MediationAdLoadCallback mediationAdLoadCallback;

  // Callback object for events of the shown RewardedAd.
  private MediationRewardedAdCallback mediationRewardedAdCallback;

  /**
   * Succeeds only when the context is an Activity and at least one REWARDED configuration is
   * present. For example, one BANNER and one REWARDED configuration give adUnits a size of 1, so
   * it succeeds. The collected list is used only for the emptiness check and is not kept.
   */
  @Override
  public void initialize(Context context,
      InitializationCompleteCallback initializationCompleteCallback,
      List<MediationConfiguration> mediationConfigurations) {

      Log.i("BSVP RewardedCE", "ACE RewardedCE init0");

      if (!(context instanceof Activity)) {
          initializationCompleteCallback.onInitializationFailed(
                  "Sample SDK requires an Activity context to initialize");
          return;
      }

      // Get the ad units from the passed in mediationConfigurations
      ArrayList<String> adUnits = new ArrayList<>();
      for (MediationConfiguration configuration : mediationConfigurations) {
          if (configuration.getFormat() == AdFormat.REWARDED) {
              // These are the ad units configured in the AdMob UI.
              try {
                  // Bundle.getString yields null for a missing key, and that null is still added,
                  // so a REWARDED configuration without the key still counts toward a non-empty
                  // list.
                  adUnits.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
              } catch (Exception e) {
                  // A failing configuration is logged and skipped so the remaining configurations
                  // are still scanned.
                  Log.e("LDAdmobCustomEventRewardedVideo_GAM5", "configuration Error:"+e);
              }
          }
      }
      if (adUnits.isEmpty()) {
          initializationCompleteCallback.onInitializationFailed(
                  "Sample SDK requires an Activity context to initialize");
          return;
      }
      initializationCompleteCallback.onInitializationSucceeded();

      Log.i("BSVP RewardedCE", "ACE RewardedCE init1");

  }

  @Override
  public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration,
                          MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> callback) {
    // Saved before the ad unit is checked, because adLoadCallback reports success or failure
    // through this field once the asynchronous load finishes.
    mediationAdLoadCallback = callback;

    String zoneId = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
    Log.d("BSVP RewardedCE", "loadAd RewardedCE: " + zoneId);
    // TextUtils.isEmpty treats a null value and "" alike, so a missing "parameter" entry ends the
    // method here.
    if (TextUtils.isEmpty(zoneId)) {
      mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(zoneId));
      return;
    }

    curContext = mediationRewardedAdConfiguration.getContext();
    // While an earlier ad is still held, no new request is issued and that held ad is the one
    // showAd presents.
    if(rewardedAd == null){
        Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // Returns immediately; the result arrives later in adLoadCallback's onAdLoaded or
        // onAdFailedToLoad.
        RewardedAd.load(this.curContext, zoneId, adRequest, this.adLoadCallback);
    }else{
        Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
        mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(this);
    }
  }

  //触发播放广告
  @Override
  public void showAd(Context context) {
    curContext = context;
    // Without a successfully loaded ad, showAd has no effect.
    if(rewardedAd != null){
      // Registered before show() so that the open, dismiss and show-failure events of this
      // presentation reach the mediation callback.
      rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            rewardedAd = null;
            mediationRewardedAdCallback.onAdClosed();
            Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError error) {
            rewardedAd = null;
            Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
            // A failure to show is reported to the mediation SDK as onAdFailedToShow.
            mediationRewardedAdCallback.onAdFailedToShow(error);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            // Opened is reported before video start, matching the order in which the mediation
            // callback expects the two events.
            mediationRewardedAdCallback.onAdOpened();
            mediationRewardedAdCallback.onVideoStart();
            Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
        }
      });

      rewardedAd.setImmersiveMode(true);
      // show() needs an Activity, so the given context is cast to one.
      rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
          // The reward is passed through unchanged, then video completion is reported.
          mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
          mediationRewardedAdCallback.onVideoComplete();
        }
      });
    }
  }
  /**
   * Creates a RewardedAdLoadCallback for receiving callbacks for the loaded
   * RewardedAd.
   */
  public RewardedAdLoadCallback adLoadCallback =
          new RewardedAdLoadCallback() {
              @Override
              public void onAdLoaded(@NonNull RewardedAd loadedRewardedAd) {
                  rewardedAd = loadedRewardedAd;
                  // onSuccess hands this adapter to the mediation SDK and returns the event
                  // callback that showAd's listeners use.
                  mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(
                          LDAdmobCustomEventRewardedVideo_GAM5.this);

              }

              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                  Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
                  // Clearing the ad lets the next loadRewardedAd call issue a fresh request.
                  rewardedAd = null;

                  mediationAdLoadCallback.onFailure(loadAdError);

              }
          };

  @Override
  public VersionInfo getVersionInfo() {
    return null;
  }

  @Override
  public VersionInfo getSDKVersionInfo() {
    return null;
  }
}
