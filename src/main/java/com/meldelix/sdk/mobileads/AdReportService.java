/*
 * Declares the ad-reporting contract that extends AdService: one method for each kind of event the
 * SDK records. These cover ad loading and display, impressions, clicks, auctions, rewards, memory
 * stats, waterfall rotation and pre-bid and reserve-bid steps. Comments group the methods by area.
 * Implementers decide how each call becomes an event; the interface fixes only names and parameter
 * types.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.model.AdEvent$DiscardCause;
import com.meldelix.sdk.mobileads.model.AdEvent$DisplayState;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadLineItemCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedSelectAdsCause;
import com.meldelix.sdk.mobileads.model.AdEvent$MemoryState;
import com.meldelix.sdk.mobileads.model.AdEvent$RestartState;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Many methods take a LineItem as the ad they describe; others identify the ad only by slot id,
 * slot type and related strings.
 */
public interface AdReportService extends AdService {

    // GENERIC EVENT REPORTING
    void report(LineItem lineItem, String eventType, JSONObject data);

    // MOPUB REPORTING
    void reportSurfaceClick(LineItem lineItem, String mopubImpressionId);
    /**
     * Takes an elapsed load time as a long and a separate impression id string, next to the line
     * item.
     */
    void reportHiddenImpression(LineItem lineItem, long elapsedLoadTimeMs, String mopubImpressionId);
    void reportConsent(LineItem lineItem, JSONObject consent);
    /**
     * initCfg is a two-level string map, and success reports whether the initialization worked.
     */
    void reportMoPubInitialized(Map<String, Map<String, String>> initCfg, long elapsedInitTimeMs, boolean success);

    // VIEW LIFECYCLE REPORTING
    void reportSurfaced(LineItem lineItem, String networkName);
    /**
     * Reports an unavailable ad by network name and a free-text reason, together with a slot
     * result and a typed FailedAdCause.
     */
    void reportUnavailable(String networkName, String reason, AdSlotResult adSlotResult, AdEvent$FailedAdCause cause);
    void reportUnfulfilled(String networkName, String reason, String adSlotId);
    /**
     * Overload that also takes a print name and adapter string; the shorter overload on the next
     * line leaves both out.
     */
    void reportFailedLoadLineItem(String printName, String adapter, LineItem adDetails, long elapsedLoadTimeMs, AdEvent$FailedLoadLineItemCause cause, String unknownError);
    void reportFailedLoadLineItem(LineItem adDetails, long elapsedLoadTimeMs, AdEvent$FailedLoadLineItemCause cause, String unknownError);

    // IMPRESSION REPORTING
    void reportQuartile(LineItem lineItem, int percentage);
    void reportImpressionSurfaced(LineItem lineItem, String adNetwork, String adUnitId, long elapsedLoadTime);
    /**
     * Identifies the attempt by slot id and type, an amb url string, a timestamp and an int
     * opportunity id, plus request ad unit, auction and slot ids.
     */
    void reportAttemptAd(String slotId, LineItem.AdSlotType slotType, String adAmbUrl, long timestamp, int opportunityId, String requestAdUnitId, String auctionId, String adSlotId);
    void reportFailedAd(String adSlotId, AdSlotResult result, LineItem.AdSlotType slotType, long timestamp, int opportunityId, AdEvent$FailedAdCause cause, String adAmbUrl, long elapsedLoadTime);
    void reportImpression(LineItem lineItem, String requestId, long timeOnScreenMs);
    /**
     * The cached display and restart states let the report record how the ad was shown and
     * restarted.
     */
    void reportLoadedAd(LineItem lineItem, boolean willPlay, boolean isAutoPlay, long onScreenTime, long offScreenTime, long timeInBackground, AdEvent$DisplayState cachedDisplayState, AdEvent$RestartState cachedRestartState);
    /**
     * Completed and failed select-ads reports share the slot ids, session id and four latency
     * values. Completed adds allLoadTimeTotal, and failed adds a typed cause and an unknownError
     * string instead.
     */
    void reportSelectAdsCompleted(List<String> slotIds, String sessionId, long ambTotalLatency, long ambLoadLatency, long ambSelectLatency, long ambFillLatency, long allLoadTimeTotal);
    void reportSelectAdsFailed(List<String> slotIds, String sessionId, long ambTotalLatency, long ambLoadLatency, long ambSelectLatency, long ambFillLatency, AdEvent$FailedSelectAdsCause cause, String unknownError);
    void reportLoadAd(String slotId, LineItem.AdSlotType slotType, String adAmbUrl, boolean isWaterfall);
    void reportRestartLoadAd(LineItem lineItem, String adSlotId, LineItem.AdSlotType slotType, String adAmbUrl, long timeInBackground);
    /**
     * Unlike reportFailedLoadAd on the next line, this takes updated display and restart states
     * and a failedLoading flag, so one call can report a continued load that either succeeded or
     * failed.
     */
    void reportContinueLoadAd(String adSlotId, AdSlotResult slotResult, LineItem.AdSlotType slotType, boolean canDetectCloseBtn, long timeInBackground, AdEvent$FailedLoadAdCause cause, String unknownError, long onScreenTime, AdEvent$DisplayState updatedDisplayState, AdEvent$RestartState updatedRestartState, boolean failedLoading);
    void reportFailedLoadAd(String adSlotId, AdSlotResult slotResult, LineItem.AdSlotType slotType, boolean canDetectCloseBtn, long timeInBackground, AdEvent$FailedLoadAdCause cause, String unknownError, long onScreenTime, AdEvent$DisplayState displayState, AdEvent$RestartState restartState);
    void reportLoadConfig(String startedAdSlot, String adUnitId);
    void reportLoadedConfig(LineItem lineItem, long elapsedInitTimeMs);
    /**
     * Uses the same FailedLoadAdCause type as the load-ad failure reports.
     */
    void reportFailedLoadConfig(String adSlotId, AdSlotResult slotResult, long elapsedInitTimeMs, AdEvent$FailedLoadAdCause cause, String unknownError);

    // AUCTION REPORTING
    void reportClientAuction(String adSlotId, String amb, int maxCacheNumber, int exipiresInSeconds, String clearingPrice);
    /**
     * forecastClearingPrice is a boxed Double, so callers can pass null when there is no forecast.
     */
    void reportClientAuctionResult (String adSlotId, String amb, String clearingMaterial, String adUnitId, int displayedOpportunities, Double forecastClearingPrice);

    // EXTERNAL AD SERVER REPORTING
    void reportLoadLineItem(LineItem cachedLineItem, long elapsedLoadTimeMs, long offScreenTime);
    void reportShowLineItem(LineItem lineItem, long offScreenTime);

    // VIEWABILITY REPORTING
    void reportDismissedAd(LineItem lineItem, long onScreenTime);
    void reportResumedAd(LineItem lineItem, AdEvent$DisplayState displayState, long offScreenTime, boolean wasPaused);

    /**
     * The reward-validation methods identify a flow by transaction id and user id, not by a
     * LineItem.
     */
    void reportActivityStarted(LineItem cachedLineItem);
    void reportActivityRewardValidationFailed(String transactionId, String userId);
    void reportActivityRewardValidationSuccess(String transactionId, String userId);
    void reportActivityStopTime(LineItem cachedLineItem, long offScreenTime);
    void reportActivityClientComplete(LineItem cachedLineItem);
    void reportActivityRewardValidationStarted(String transactionId, String userId);
    /**
     * wasDismissed tells apart a cancel dialog that closed the ad from one that did not.
     */
    void reportActivityCancelDialog(LineItem cachedLineItem, long offScreenTime, boolean wasDismissed);
    void reportBannerCollapseDetails(LineItem cachedLineItem, String uniqueKey, String stringSlotId, String bannerSdkLineItemUnitId);
    void reportBannerExpandDetails(LineItem cachedLineItem, String uniqueKey, String stringSlotId, String bannerSdkLineItemUnitId);

    /**
     * Takes the hash of the top-most activity as an int, next to on-screen and background times.
     */
    void reportDisplayedAd(LineItem lineItem, long timeOnScreenMs, long timeInBackground, int topMostActivityHash);
    void reportStop(LineItem lineItem, long timeOnScreenMs, long timeInBackground);
    void reportClick(LineItem lineItem, String surface);

    // AD STATUS REPORTING
    void reportSkippedAd(String slotId, LineItem.AdSlotType slotType);
    /**
     * Takes three time values: off-screen time, time in background and post-pause time.
     */
    void reportBackgroundedAd(LineItem lineItem, AdEvent$DisplayState displayState, long offScreenTime, long timeInBackground, long postPausedTime);
    void reportDiscardedAd(LineItem lineItem, long timeOffScreen, AdEvent$DiscardCause cause);

    // INITIAL STARTUP REPORTING
    void reportMobileSessionStart(String uuid);
    void reportInitialized();

    // BANNER STATS
    void reportMemoryStats(
            String currentBannerState,
            String amb,
            AdEvent$MemoryState memState,
            long totalPss,
            long totalSharedDirty,
            long totalPrivateDirty,
            long totalSwappablePss,
            long javaHeap,
            String viewSize
    );

    // CUSTOM DETAIL REPORTING
    void reportLoadedAdDetails(LineItem cachedLineItem, String context, String textBannerState, String iconViewId, String price, Double ambCpm);
    /**
     * cpm is a boxed Double, and the click timestamp is a long.
     */
    void reportImpressionDetails(String impressionId, Double cpm, String amb, String textBannerState, String urlEncoded, long clickTimestamp);
    void reportClickDetails(LineItem cachedLineItem, String impressionId, String reason, String body);

    void reportFailedAdDetails(String amb, Double cpm, String raw, String textBannerState, String urlEncoded, long clickTimestamp);

    // WATERFALL REPORTING
    void reportEnableRotation(String raw, int timestamp, long elapsedTime);
    void reportDisableRotation(String slotId, String adNetwork, AdSlotResult raw, int timestamp, long elapsedTime);
    void reportStoppedRotation(String slotId, String adNetwork, AdSlotResult raw, String error, int timestamp, long elapsedTime);

    // SELECT ADS CACHE
    void reportSelectAdsCacheRequest(String slotId, String sessionId);
    /**
     * Completed and failed cache requests carry the same size, age and load request id, and differ
     * only in which auction id they name.
     */
    void reportSelectAdsCacheRequestCompleted(String slotId, String sessionId, long size, long age, int loadRequestId, String completedAuctionId);
    void reportSelectAdsCacheRequestFailed(String slotId, String sessionId, long size, long age, int loadRequestId, String failedAuctionId);

    void reportPromptAccept(LineItem lineItem, String slotId);
    /**
     * Two booleans separate incentivized from non-incentivized credit and backend from client
     * notification.
     */
    void reportIncentivizedCreditNotify(String transaction, int amount, boolean isIncentiviz, boolean isBackend);
    void reportIncentivizedCreditProcessed(String transactionId);
    void reportPrompted(LineItem lineItem, String slotId);


    // RESERVEBID REPORTING
    void reportReservebidScheduled(String slotName, String impressionId, String creativeId, String adGroupId, String networkLineItemName, String networkType, String reservebidAdUnitId, long timeoutMs, double primaryCpm, String incrementedBidfloor);

    void reportReservebidAttempt(String slotName, String impressionId, String creativeId, String adGroupId, String networkLineItemName, String networkType, String reservebidAdUnitId, long timeoutMs, double primaryCpm, String incrementedBidfloor);

    // PREBID REPORTING
    void reportPrebidRequest(String adSlotName, String impressionId, String lineItemId, String mediatorAdUnitId, String networkName);

    void reportPrebidResponseSuccess(String adSlotName, String impressionId, String networkName);

    void reportPrebidResponseFailure(String adSlotName, String impressionId, String networkName, String errorMessage);
}
