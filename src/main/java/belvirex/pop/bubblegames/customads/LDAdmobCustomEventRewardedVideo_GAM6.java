/*
 * Loads a Google Ad Manager rewarded ad on behalf of AdMob mediation and relays its lifecycle to
 * the mediation SDK. initialize checks the context and the rewarded configurations. loadRewardedAd
 * keeps the load callback, reads the ad unit from the "parameter" server value and starts an
 * asynchronous RewardedAd.load unless an ad is already held. adLoadCallback then saves the ad
 * together with the MediationRewardedAdCallback returned by onSuccess, and showAd relies on both.
 * A load must succeed before showAd presents anything.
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
public class LDAdmobCustomEventRewardedVideo_GAM6 extends Adapter
    implements MediationRewardedAd {

  /**
   * Set by both loadRewardedAd and showAd; the load request is made with it.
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
   * Fails when the context is not an Activity or when no REWARDED configuration is found. For
   * example, three configurations of which one is REWARDED leave adUnits with a single entry,
   * which is enough to succeed. The list itself is discarded afterwards.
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
                  // A configuration lacking the key contributes a null entry, which still makes
                  // the list non-empty.
                  adUnits.add(configuration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY));
              } catch (Exception e) {
                  // The exception is logged and the loop moves on to the next configuration.
                  Log.e("LDAdmobCustomEventRewardedVideo_GAM6", "configuration Error:"+e);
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
    // Kept in a field so adLoadCallback, which runs after this method returns, can call onSuccess
    // or onFailure.
    mediationAdLoadCallback = callback;

    String zoneId = mediationRewardedAdConfiguration.getServerParameters().getString(SAMPLE_AD_UNIT_KEY);
    Log.d("BSVP RewardedCE", "loadAd RewardedCE: " + zoneId);
    // A null or zero-length ad unit value stops the method before any request is built.
    if (TextUtils.isEmpty(zoneId)) {
      mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(zoneId));
      return;
    }

    curContext = mediationRewardedAdConfiguration.getContext();
    // An ad retained from an earlier load is reused for showing rather than requested again.
    if(rewardedAd == null){
        Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // Completion is asynchronous and is delivered to adLoadCallback.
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
    // showAd returns without effect if no ad has been loaded yet.
    if(rewardedAd != null){
        // Set before show() so the presentation's events are routed to
        // mediationRewardedAdCallback.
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
                // A show failure is surfaced to the mediation SDK as onAdFailedToShow.
                mediationRewardedAdCallback.onAdFailedToShow(error);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Reports the ad opening and then the video starting.
                mediationRewardedAdCallback.onAdOpened();
                mediationRewardedAdCallback.onVideoStart();
                Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");
            }
        });
      rewardedAd.setImmersiveMode(true);
      // The context has to be an Activity here because show() takes one.
      rewardedAd.show((Activity)context, new OnUserEarnedRewardListener() {
        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
          // Forwards the earned reward unchanged, then marks the video as complete.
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
                  // Stores the loaded ad and the callback returned by onSuccess; later event
                  // forwarding in showAd goes through that callback.
                  mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(
                          LDAdmobCustomEventRewardedVideo_GAM6.this);
              }

              @Override
              public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                  Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
                  // Resetting the field means the following loadRewardedAd requests a new ad.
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
