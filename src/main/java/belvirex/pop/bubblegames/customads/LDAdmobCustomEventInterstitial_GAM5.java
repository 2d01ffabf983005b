/*
 * Connects a mediation slot to an Ad Manager interstitial. The mediation layer calls initialize,
 * then loadInterstitialAd, then showAd. loadInterstitialAd keeps the load callback and the unit id
 * from the server parameters, and LoadInterstitialAd reports the asynchronous result through that
 * callback. A successful load returns an event callback, which showAd uses to forward opened,
 * closed and failed-to-show events. All state lives in instance fields that earlier steps fill in.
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
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.google.android.gms.ads.mediation.VersionInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.MediationConfigHelper;

public class LDAdmobCustomEventInterstitial_GAM5 extends Adapter implements MediationInterstitialAd {
	/**
	 * Bundle key that holds the ad unit id in the server parameters, used in initialize and in
	 * loadInterstitialAd.
	 */
	private static final String SAMPLE_AD_UNIT_KEY = "parameter";

	/**
	 * Non-null only between a successful onAdLoaded and a later load failure, dismissal or failed
	 * show; showAd depends on it.
	 */
	private AdManagerInterstitialAd curInterstitialAd; 	
	/**
	 * Assigned from curCallBack.onSuccess alongside curInterstitialAd, so it is available whenever
	 * showAd gets past its null check.
	 */
	private MediationInterstitialAdCallback mediationInterstitialAdCallback;
	/**
	 * Overwritten by each loadInterstitialAd call, so results go to the latest caller.
	 */
	private MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> curCallBack;
	private String adUnitId;
	private Context curContext;
	
	
	/**
	 * Loads asynchronously with adUnitId and curContext, which loadInterstitialAd sets just before
	 * calling this.
	 */
	private void LoadInterstitialAd() {	
		AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
		AdManagerInterstitialAd.load(curContext, adUnitId,
	            adRequest, new AdManagerInterstitialAdLoadCallback() {
	                @Override
	                public void onAdLoaded(@NonNull AdManagerInterstitialAd interstitialAd) {
	                	// Stored before onSuccess so the ad exists once success is reported.
	                	curInterstitialAd = interstitialAd;
	                	mediationInterstitialAdCallback = curCallBack.onSuccess(LDAdmobCustomEventInterstitial_GAM5.this);
	                }

	                @Override
	                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
	                	curInterstitialAd = null;
	                	// Forwards the SDK's own error object.
	                	curCallBack.onFailure(loadAdError);
	                }
	            });
	}

	/**
	 * Success requires an Activity context and at least one interstitial configuration; the
	 * gathered ids are only checked for emptiness.
	 */
	@Override
    public void initialize(@NonNull Context context, @NonNull InitializationCompleteCallback callback, @NonNull List<MediationConfiguration> mediationConfigurations) {		
		Log.i("BSVP InterstitialCE", "InterstitialCE init0");

		if (!(context instanceof Activity)) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
		
		ArrayList<String> unitIds = new ArrayList<String>();		
		for (MediationConfiguration configuration : mediationConfigurations) {
            // Non-interstitial formats are ignored, so for example a list holding only rewarded
            // entries fails below.
            if (configuration.getFormat() == AdFormat.INTERSTITIAL) {
                Bundle serverParameters = configuration.getServerParameters();

                // Bundle.getString returns null for a missing key, which is still added; the catch
                // just logs when reading throws.
                try {
                	unitIds.add(serverParameters.getString(SAMPLE_AD_UNIT_KEY));    	
                } catch (Exception e) {
                	Log.e("LDAdmobCustomEventInterstitial_GAM5", "configuration Error:"+e.getMessage());
                }                
            }
        }

        if (unitIds.isEmpty()) {
            callback.onInitializationFailed("Sample SDK requires an Activity context to initialize");
            return;
        }
		
        // Successfully initialized your SDK.
        callback.onInitializationSucceeded();
        Log.i("BSVP InterstitialCE", "InterstitialCE init1");
    }
	
	/**
	 * The callback is saved before the unit-id check, so it stays stored even when a null id
	 * returns early.
	 */
	@Override
	public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {		
		curCallBack = mediationAdLoadCallback;
		Bundle serverParameters = mediationInterstitialAdConfiguration.getServerParameters();
		String unitId = serverParameters.getString(SAMPLE_AD_UNIT_KEY);		
		Log.i("BSVP InterstitialCE", "loadAd InterstitialCE: "+unitId);
		if(unitId==null) {
			curCallBack.onFailure(MediationConfigHelper.invalidAdUnitError(unitId));
			return;
		}
		adUnitId = unitId;				
		curContext = mediationInterstitialAdConfiguration.getContext();
		// A held ad blocks a new request; the existing one is kept as is.
		if(curInterstitialAd==null) {
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is null and load a new InterstitialCE.");		
			LoadInterstitialAd();			
		} else {			
			Log.i("BSVP InterstitialCE", "loadAd InterstitialCE is not null:"+ curInterstitialAd);
			mediationInterstitialAdCallback = curCallBack.onSuccess(this);
		}
	}
	
	/**
	 * Casts the given context to Activity, so it must be an Activity.
	 */
	@Override
	public void showAd(Context context) {
		// With no loaded ad, the method logs and returns without showing.
		if(curInterstitialAd==null) {
			Log.e("BSVP InterstitialCE", "Tried to show interstitial ad before it was ready. This should in theory never happen. If it does, please contact the plugin owners.");
			return;
		}
		
		Log.d("BSVP InterstitialCE", "ad unit id " + curInterstitialAd.getAdUnitId());
        
		// Registered before show so events raised during display are forwarded to the mediation
		// layer.
		curInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				curInterstitialAd = null;
				mediationInterstitialAdCallback.onAdClosed();				
			}

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {                
            	curInterstitialAd = null;
            	mediationInterstitialAdCallback.onAdFailedToShow(adError);
            }            

            @Override
            public void onAdShowedFullScreenContent() {
            	mediationInterstitialAdCallback.onAdOpened();
            }
		});
		
		curInterstitialAd.show((Activity) context);
	}
	
	/**
	 * Returns null rather than a VersionInfo, as does getSDKVersionInfo.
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
