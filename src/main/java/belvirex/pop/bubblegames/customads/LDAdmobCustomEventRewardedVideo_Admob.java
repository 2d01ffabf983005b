/*
 * Connects a mediation slot to a rewarded ad. loadRewardedAd stores the load callback and starts a
 * load whose result arrives in adLoadCallback, which is built once in the constructor. showAd
 * displays the loaded ad and forwards open, video start, close, reward and video complete events.
 * All of these go through the event callback that onSuccess returned. A load is skipped when the
 * unit id is null, lacks "ca-app-pub", or an ad is already held.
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

public class LDAdmobCustomEventRewardedVideo_Admob extends Adapter implements MediationRewardedAd {		
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";
	/**
	 * Set in onAdLoaded and cleared on load failure, dismissal or failed show; showAd does nothing
	 * while it is null.
	 */
	private RewardedAd rewardedAd;
	private Context curContext;
	/**
	 * Raw-typed, which is why the result of onSuccess is cast to MediationRewardedAdCallback.
	 */
	private MediationAdLoadCallback mediationAdLoadCallback;
	private MediationRewardedAdCallback mediationRewardedAdCallback;
	
	/**
	 * One shared instance serves every load, so a result goes to whatever mediationAdLoadCallback
	 * holds at that moment.
	 */
	public RewardedAdLoadCallback adLoadCallback;

	public LDAdmobCustomEventRewardedVideo_Admob() {
		adLoadCallback = new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(@NonNull RewardedAd mAd) {
				// The ad is stored before success is reported, so it is ready if the mediation
				// layer shows it right away.
				rewardedAd = mAd;
	            mediationRewardedAdCallback = (MediationRewardedAdCallback) mediationAdLoadCallback.onSuccess(LDAdmobCustomEventRewardedVideo_Admob.this);	            				
			}
			
			@Override 
			public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
			    Log.e("BSVP RewardedCE fail", loadAdError.getMessage());
				rewardedAd = null;
				mediationAdLoadCallback.onFailure(loadAdError);
			}
		};
	}

	/**
	 * Logs each configuration's unit id, then counts only rewarded-format entries; success needs
	 * an Activity context and at least one rewarded entry.
	 */
	@Override
    public void initialize(Context context, InitializationCompleteCallback callback, List<MediationConfiguration> mediationConfigurations) {	
		
		Log.i("BSVP RewardedCE", "ACE RewardedCE init0");
		
		if (!(context instanceof Activity)) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }        
		
		ArrayList<String> unitIds = new ArrayList<String>();		
		for (MediationConfiguration configuration : mediationConfigurations) {
            Bundle serverParameters = configuration.getServerParameters();
			Log.i("BSVP RewardedCE", "mediationConfigurations data\uff1a" + serverParameters.getString(SAMPLE_AD_UNIT_KEY));
			if (configuration.getFormat() == AdFormat.REWARDED) {               
            	unitIds.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));              
            }
        }

        if (unitIds.isEmpty()) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
		
        // Successfully initialized your SDK.
        callback.onInitializationSucceeded();
        Log.i("BSVP RewardedCE", "ACE RewardedCE init1");
    }
	
	/**
	 * The callback is stored first, so it is set even when one of the checks below returns early.
	 */
	@Override	
	public void loadRewardedAd(MediationRewardedAdConfiguration mediationRewardedAdConfiguration, MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback> mediationAdLoadCallback) {
		this.mediationAdLoadCallback = mediationAdLoadCallback;
		Bundle serverParameters = mediationRewardedAdConfiguration.getServerParameters();
		String adUnitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);		
		Log.i("BSVP RewardedCE", "loadAd RewardedCE: "+adUnitId);
		if(adUnitId==null) {
			this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
			return;
		}

        // Only ids containing "ca-app-pub" are loaded; any other id ends the call here.
        if (!adUnitId.contains("ca-app-pub")) {
            this.mediationAdLoadCallback.onFailure(MediationConfigHelper.invalidAdUnitError(adUnitId));
            return;
        }
		
		curContext = mediationRewardedAdConfiguration.getContext();
        
		// If an ad is already held, it is kept and no request is sent.
		if(rewardedAd==null) {   
			Log.i("BSVP RewardedCE", "loadAd RewardedCE is null and load a new Rewarded.");
            // The request comes from AdRequestFactory.newAdRequest, and the outcome arrives in
            // adLoadCallback.
            RewardedAd.load(curContext, adUnitId, AdRequestFactory.newAdRequest(), adLoadCallback);	
		}else {
			Log.i("BSVP RewardedCE", "loadAd RewardedCE is not null:"+rewardedAd);
			mediationRewardedAdCallback = mediationAdLoadCallback.onSuccess(this);
		}
	}
	
	@Override
	public void showAd(Context context) {
		// The context is kept and later cast to Activity for show, so it must be an Activity.
		curContext = context;
		
		if(rewardedAd!=null) {			
			rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {				
				@Override
				public void onAdShowedFullScreenContent() {					
					// Opened is reported before video start, in that order, once display begins.
					mediationRewardedAdCallback.onAdOpened();
					mediationRewardedAdCallback.onVideoStart();					
					Log.d("BSVP RewardedCE", "onAdShowedFullScreenContent");					
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {						
					rewardedAd = null;
					Log.e("BSVP RewardedCE", "onAdFailedToShowFullScreenContent");
					// A failed show is reported to the mediation layer as onAdFailedToShow.
					mediationRewardedAdCallback.onAdFailedToShow(adError);
				}

				@Override
				public void onAdDismissedFullScreenContent() {						
					rewardedAd = null;
					mediationRewardedAdCallback.onAdClosed();
					Log.d("BSVP RewardedCE", "onAdDismissedFullScreenContent");					
				}
			});
			
			// Immersive mode is set before show so it applies to this display.
			rewardedAd.setImmersiveMode(true);
			rewardedAd.show((Activity)curContext, new OnUserEarnedRewardListener() {						
				@Override
				public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
					// The reward is reported first; onVideoComplete is sent only here, so a video
					// closed without earning a reward never reports completion.
					mediationRewardedAdCallback.onUserEarnedReward(rewardItem);
					mediationRewardedAdCallback.onVideoComplete();			
				}
			});				
		}
	}

	/**
	 * Both version getters return null.
	 */
	@Override
    public VersionInfo getVersionInfo() {
        return null;
    }

	@Override
    public VersionInfo getSDKVersionInfo() {
        return null;
    }
}
