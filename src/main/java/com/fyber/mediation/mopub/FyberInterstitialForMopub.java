/*
 * Bridges the Fyber marketplace SDK into MoPub's interstitial mediation as a BaseAd. load reads
 * appID and spotID from the ad data extras and, when an appID is given, initializes the
 * marketplace asynchronously before requesting an ad. loadAd builds a fresh ad spot with a
 * fullscreen unit controller and maps Fyber request results onto MoPub load callbacks. show
 * attaches event listeners to the loaded spot and displays it, and onInvalidate destroys the spot.
 */
package com.fyber.mediation.mopub;

import static com.mopub.common.logging.MoPubLog.AdapterLogEvent.CUSTOM;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveMediationName;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener.FyberInitStatus;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.mopub.common.LifecycleListener;
import com.mopub.common.Preconditions;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.AdData;
import com.mopub.mobileads.BaseAd;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/**
 * The Fyber Interstitial custom event. Designed to be used as custom event in MoPub interstitial mode.
 */
public class FyberInterstitialForMopub extends BaseAd {
    /**
     * Set by load and loadAd, then cast to Activity in show, so the context given to load must be
     * an Activity for showing to work.
     */
    Context context = null;
    /**
     * Null until load finds a non-empty spotID in the extras; getAdNetworkId returns it as is.
     */
    String spotId;
    /**
     * Holds the ad spot from the latest loadAd call; null means nothing has been requested yet or
     * the ad was invalidated.
     */
    InneractiveAdSpot spot = null;

  
    static void log(String message) {
      MoPubLog.log(CUSTOM, "FyberInterstitialForMopub", message);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        // No lifecycle listener, so no Activity lifecycle events are forwarded to the Fyber SDK.
        return null;
    }

    @Override
    public String getAdNetworkId() {
        return spotId;
    }

    @Override
    public boolean checkAndInitializeSdk(Activity launcherActivity, AdData adData)
            throws Exception {
        // Always reports false; SDK initialization happens inside load when the extras carry an
        // appID.
        return false;
    }

    @Override
    public void load(final Context context, final AdData adData) throws Exception {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(adData);
        log("load interstitial requested");
        this.context = context;
        setAutomaticImpressionAndClickTracking(false); // impressions and clicks are reported from the Fyber event callbacks
        final Map<String, String> extras = adData.getExtras();
        // With null extras both keys resolve to null, so the empty check below fails the load with
        // a configuration error.
        final String appId = extras == null ? null : extras.get("appID");
        final String spotId = extras == null ? null : extras.get("spotID");
        
        // TextUtils.isEmpty treats null and "" alike; either one stops the load before any SDK
        // work.
        if (TextUtils.isEmpty(spotId)) {
        	log("No spotID defined for ad unit. Cannot load interstitial");
        	mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        	return;
        }
        this.spotId = spotId;
        
        if (!TextUtils.isEmpty(appId)) {
        	// Debug mode is enabled by the mere presence of a "debug" key, whatever its value. The
        	// result arrives through the listener, so loadAd runs later from the callback.
        	FyberAdapterConfiguration.initializeFyberMarketplace(context, appId, extras.containsKey("debug"), new FyberAdapterConfiguration.OnFyberAdapterConfigurationResolvedListener() {
        		
				@Override
				public void onFyberAdapterConfigurationResolved(FyberInitStatus status) {
					// A FAILED status still proceeds to request an ad; any other status is
					// reported to MoPub as a configuration error.
					if (status == FyberInitStatus.SUCCESSFULLY || status == FyberInitStatus.FAILED) {
						loadAd(context, spotId, extras);
					}
					else {
			        	mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);						
		            }
				}
			});
        	// Returning here keeps the wasInitialized branch below from starting a second,
        	// parallel load.
        	return;
        }

        // Without an appID, loading only proceeds if the SDK was already initialized earlier, for
        // example by another ad unit's load.
        if (InneractiveAdManager.wasInitialized()){ 
            loadAd(context, spotId, extras);
        } 
        else {
        	mLoadListener.onAdLoadFailed(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR);
        }
    }
    
    @Override
    public void show() {
    	log("show interstitial called");
    	// If load never succeeded or onInvalidate already ran, spot is null and MoPub receives
    	// EXPIRED instead of a show.
    	if (spot != null && spot.isReady()) {
    		// The cast relies on the selected controller being the
    		// InneractiveFullscreenUnitController that loadAd attached.
    		InneractiveFullscreenUnitController fullscreenUnitController = (InneractiveFullscreenUnitController) spot.getSelectedUnitController();
  
    		// Register Fyber Ad Events listening
    		fullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
    			
    			@Override
    			public void onAdWillCloseInternalBrowser(InneractiveAdSpot adSpot) {
    				log("onAdWillCloseInternalBrowser");
    			}
    			
    			@Override
    			public void onAdEnteredErrorState(InneractiveAdSpot adSpot, InneractiveUnitController.AdDisplayError error) {
    				log("onAdEnteredErrorState - "+error.getMessage());
    			}
    			
    			@Override
    			public void onAdWillOpenExternalApp(InneractiveAdSpot adSpot) {
    				log("onAdWillOpenExternalApp");
    			}
    			
    			// Automatic tracking was turned off in load, so this single Fyber impression event
    			// drives both MoPub's shown and impression callbacks.
    			@Override
    			public void onAdImpression(InneractiveAdSpot adSpot) {
    				log("onAdImpression");
    				mInteractionListener.onAdShown();
    				mInteractionListener.onAdImpression();
    			}
    			
    			@Override
    			public void onAdDismissed(InneractiveAdSpot adSpot) {
    				log("onAdDismissed");
    				mInteractionListener.onAdDismissed();
    			}
    			
    			@Override
    			public void onAdClicked(InneractiveAdSpot adSpot) {
    				log("onAdClicked");
    				mInteractionListener.onAdClicked();
    			}
    		});
      
    		// Register video content event listening
    		InneractiveFullscreenVideoContentController videoContentController = new InneractiveFullscreenVideoContentController();
    		// These video callbacks only log; none of them reaches MoPub's listeners.
    		videoContentController.setEventsListener(new VideoContentListener() {		
    			@Override
    			public void onProgress(int totalVideoDuration, int videoCurrentPosition) {
    				log("Got video content progress: total time = " + totalVideoDuration + " position = " + videoCurrentPosition);
    			}
    			
    			@Override
    			public void onCompleted() {
    				log("Got video content completed event");			
    			}
    			
    			@Override
    			public void onPlayerError() {
    				log("Got video content play error event");						
    			}
    		});
      
    		// Link the video content controller to the full screen unit controller. 
    		fullscreenUnitController.addContentController(videoContentController);
      
    		// Show the ad
    		fullscreenUnitController.show((Activity) context);
    	} 
    	else {
        	mInteractionListener.onAdFailed(MoPubErrorCode.EXPIRED);
    		log("The Interstitial ad is not ready yet.");
    	}  
    }

    @Override
    public void onInvalidate() {
    	log("onInvalidate called by Mopub");
    	if (spot != null) {
    		// Nulling the field after destroy makes any later show call take the EXPIRED branch.
    		spot.destroy();
    		spot = null;
    	}
    }
    
    /**
     * Requests an ad for spotId on a new spot and wires its request listener to MoPub's load
     * listener; it is called directly or from the initialization callback.
     */
    final void loadAd(Context context, String spotId, final Map<String, String> localExtras) {
      this.context = context;
      // Consent is refreshed before every request so each ad request carries the current GDPR
      // state.
      FyberAdapterConfiguration.updateGdprConsentStatusFromMopub();
 
      // The previous spot is destroyed before it is replaced, so an adapter instance keeps at most
      // one live spot.
      if (spot != null) {
        spot.destroy();
      }
      spot = InneractiveAdSpotManager.get().createSpot();
      // Tags the spot with the mediation name and version string for Fyber's reporting.
      spot.setMediationName(InneractiveMediationName.MOPUB);
      spot.setMediationVersion("5.14.0");
      InneractiveFullscreenUnitController fullscreenUnitController = new InneractiveFullscreenUnitController();
      spot.addUnitController(fullscreenUnitController);

      InneractiveAdRequest request = new InneractiveAdRequest(spotId);
      // Request parameters beyond the spot id come from the extras via updateRequestFromExtras.
      FyberAdapterConfiguration.updateRequestFromExtras(request, localExtras);

      spot.setRequestListener(new InneractiveAdSpot.RequestListener() {
    	// called when the ad is returned and ready to be shown
    	@Override
    	public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
    		log("on ad loaded successfully");
    		mLoadListener.onAdLoaded();
    	}

    	// called when the ad wasn't received
    	@Override
    	public void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
    		// Three error codes are mapped explicitly, for example CONNECTION_TIMEOUT to
    		// NETWORK_TIMEOUT and NO_FILL to NO_FILL. Every other Fyber error falls through to
    		// SERVER_ERROR.
    		log("Failed loading interstitial with error: " + errorCode);
    		if (errorCode == InneractiveErrorCode.CONNECTION_ERROR) {
    			mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_CONNECTION);
    			return;
    		}

    		if (errorCode == InneractiveErrorCode.CONNECTION_TIMEOUT) {
    			mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_TIMEOUT);
    			return;
    		}

    		if (errorCode == InneractiveErrorCode.NO_FILL) {
    			mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_FILL);
    			return;
    		}

    		mLoadListener.onAdLoadFailed(MoPubErrorCode.SERVER_ERROR);
    	}
      });

    // send the request to Fyber
      spot.requestAd(request);
   }    
}
