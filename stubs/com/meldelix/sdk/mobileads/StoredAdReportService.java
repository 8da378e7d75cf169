// Stands in for the ad engine's report service: each report becomes an AdEvent (named after the report, holding its
// arguments; a line item as its impression and request ids), kept in the AdLocalStorage and uploaded by AdEventUploader.
package com.meldelix.sdk.mobileads;

import android.content.Context;
import android.os.HandlerThread;
import com.meldelix.sdk.mobileads.config.ClientConfigOptions;
import com.meldelix.sdk.mobileads.model.AdEvent$DiscardCause;
import com.meldelix.sdk.mobileads.model.AdEvent$DisplayState;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadAdCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedLoadLineItemCause;
import com.meldelix.sdk.mobileads.model.AdEvent$FailedSelectAdsCause;
import com.meldelix.sdk.mobileads.model.AdEvent$MemoryState;
import com.meldelix.sdk.mobileads.model.AdEvent$RestartState;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.AdSlotResult;
import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;
import com.meldelix.sdk.mobileads.model.LineItem;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

class StoredAdReportService implements AdReportService {
    private final AdLocalStorage mLocalStorage;
    private final AdRemoteService mRemoteService;
    private final AdConfiguration mConfiguration;
    private final HandlerThread mHandlerThread;
    private AdEventUploader mUploader;

    StoredAdReportService(AdLocalStorage localStorage, AdRemoteService remoteService, AdConfiguration configuration,
            HandlerThread handlerThread) {
        mLocalStorage = localStorage;
        mRemoteService = remoteService;
        mConfiguration = configuration;
        mHandlerThread = handlerThread;
    }

    @Override
    public void start(Context context, AdsDelegate delegate, ClientConfigOptions options) {
        mUploader = new AdEventUploader(mRemoteService, mLocalStorage, mConfiguration, mHandlerThread.getLooper());
    }

    @Override
    public void setAdsDelegate(AdsDelegate delegate) {
    }

    @Override
    public void pause() {
        if (mUploader != null) {
            mUploader.pause();
        }
    }

    @Override
    public void resume() {
        if (mUploader != null) {
            mUploader.resume();
        }
    }

    @Override
    public void destroy() {
        if (mUploader != null) {
            mUploader.shutdown();
            mUploader = null;
        }
    }

    /** Stores one event (name, then key/value pairs) and has the uploader send the stored events; none while stopped. */
    void record(String name, Object... keysAndValues) {
        if (mUploader == null) {
            return;
        }
        AdEvent event = new AdEvent(name);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            if (value instanceof LineItem) {
                event.set("impressionId", ((LineItem) value).getImpressionId());
                event.set("requestId", ((LineItem) value).getRequestId());
            } else if (value instanceof Enum || value instanceof AdSlotResult || value instanceof java.util.Collection
                    || value instanceof java.util.Map) {
                event.set((String) keysAndValues[i], String.valueOf(value));
            } else {
                event.set((String) keysAndValues[i], value);
            }
        }
        mLocalStorage.addEvent(event);
        mUploader.sendEventsImmediately();
    }

    @Override
    public void report(LineItem lineItem, String eventType, JSONObject data) {
        record(eventType, "lineItem", lineItem, "data", data);
    }

    @Override
    public void reportSurfaceClick(LineItem lineItem, String mopubImpressionId) {
        record("surfaceClick", "lineItem", lineItem, "mopubImpressionId", mopubImpressionId);
    }

    @Override
    public void reportHiddenImpression(LineItem lineItem, long elapsedLoadTimeMs, String mopubImpressionId) {
        record("hiddenImpression", "lineItem", lineItem, "elapsedLoadTimeMs", elapsedLoadTimeMs, "mopubImpressionId", mopubImpressionId);
    }

    @Override
    public void reportConsent(LineItem lineItem, JSONObject consent) {
        record("consent", "lineItem", lineItem, "consent", consent);
    }

    @Override
    public void reportMoPubInitialized(Map<String, Map<String, String>> initCfg, long elapsedInitTimeMs, boolean success) {
        record("moPubInitialized", "initCfg", initCfg, "elapsedInitTimeMs", elapsedInitTimeMs, "success", success);
    }

    @Override
    public void reportSurfaced(LineItem lineItem, String networkName) {
        record("surfaced", "lineItem", lineItem, "networkName", networkName);
    }

    @Override
    public void reportUnavailable(String networkName, String reason, AdSlotResult adSlotResult, AdEvent$FailedAdCause cause) {
        record("unavailable", "networkName", networkName, "reason", reason, "adSlotResult", adSlotResult, "cause", cause);
    }

    @Override
    public void reportUnfulfilled(String networkName, String reason, String adSlotId) {
        record("unfulfilled", "networkName", networkName, "reason", reason, "adSlotId", adSlotId);
    }

    @Override
    public void reportFailedLoadLineItem(String printName, String adapter, LineItem adDetails, long elapsedLoadTimeMs, AdEvent$FailedLoadLineItemCause cause, String unknownError) {
        record("failedLoadLineItem", "printName", printName, "adapter", adapter, "adDetails", adDetails, "elapsedLoadTimeMs", elapsedLoadTimeMs, "cause", cause, "unknownError", unknownError);
    }

    @Override
    public void reportFailedLoadLineItem(LineItem adDetails, long elapsedLoadTimeMs, AdEvent$FailedLoadLineItemCause cause, String unknownError) {
        record("failedLoadLineItem", "adDetails", adDetails, "elapsedLoadTimeMs", elapsedLoadTimeMs, "cause", cause, "unknownError", unknownError);
    }

    @Override
    public void reportQuartile(LineItem lineItem, int percentage) {
        record("quartile", "lineItem", lineItem, "percentage", percentage);
    }

    @Override
    public void reportImpressionSurfaced(LineItem lineItem, String adNetwork, String adUnitId, long elapsedLoadTime) {
        record("impressionSurfaced", "lineItem", lineItem, "adNetwork", adNetwork, "adUnitId", adUnitId, "elapsedLoadTime", elapsedLoadTime);
    }

    @Override
    public void reportAttemptAd(String slotId, LineItem.AdSlotType slotType, String adAmbUrl, long timestamp, int opportunityId, String requestAdUnitId, String auctionId, String adSlotId) {
        record("attemptAd", "slotId", slotId, "slotType", slotType, "adAmbUrl", adAmbUrl, "timestamp", timestamp, "opportunityId", opportunityId, "requestAdUnitId", requestAdUnitId, "auctionId", auctionId, "adSlotId", adSlotId);
    }

    @Override
    public void reportFailedAd(String adSlotId, AdSlotResult result, LineItem.AdSlotType slotType, long timestamp, int opportunityId, AdEvent$FailedAdCause cause, String adAmbUrl, long elapsedLoadTime) {
        record("failedAd", "adSlotId", adSlotId, "result", result, "slotType", slotType, "timestamp", timestamp, "opportunityId", opportunityId, "cause", cause, "adAmbUrl", adAmbUrl, "elapsedLoadTime", elapsedLoadTime);
    }

    @Override
    public void reportImpression(LineItem lineItem, String requestId, long timeOnScreenMs) {
        record("impression", "lineItem", lineItem, "requestId", requestId, "timeOnScreenMs", timeOnScreenMs);
    }

    @Override
    public void reportLoadedAd(LineItem lineItem, boolean willPlay, boolean isAutoPlay, long onScreenTime, long offScreenTime, long timeInBackground, AdEvent$DisplayState cachedDisplayState, AdEvent$RestartState cachedRestartState) {
        record("loadedAd", "lineItem", lineItem, "willPlay", willPlay, "isAutoPlay", isAutoPlay, "onScreenTime", onScreenTime, "offScreenTime", offScreenTime, "timeInBackground", timeInBackground, "cachedDisplayState", cachedDisplayState, "cachedRestartState", cachedRestartState);
    }

    @Override
    public void reportSelectAdsCompleted(List<String> slotIds, String sessionId, long ambTotalLatency, long ambLoadLatency, long ambSelectLatency, long ambFillLatency, long allLoadTimeTotal) {
        record("selectAdsCompleted", "slotIds", slotIds, "sessionId", sessionId, "ambTotalLatency", ambTotalLatency, "ambLoadLatency", ambLoadLatency, "ambSelectLatency", ambSelectLatency, "ambFillLatency", ambFillLatency, "allLoadTimeTotal", allLoadTimeTotal);
    }

    @Override
    public void reportSelectAdsFailed(List<String> slotIds, String sessionId, long ambTotalLatency, long ambLoadLatency, long ambSelectLatency, long ambFillLatency, AdEvent$FailedSelectAdsCause cause, String unknownError) {
        record("selectAdsFailed", "slotIds", slotIds, "sessionId", sessionId, "ambTotalLatency", ambTotalLatency, "ambLoadLatency", ambLoadLatency, "ambSelectLatency", ambSelectLatency, "ambFillLatency", ambFillLatency, "cause", cause, "unknownError", unknownError);
    }

    @Override
    public void reportLoadAd(String slotId, LineItem.AdSlotType slotType, String adAmbUrl, boolean isWaterfall) {
        record("loadAd", "slotId", slotId, "slotType", slotType, "adAmbUrl", adAmbUrl, "isWaterfall", isWaterfall);
    }

    @Override
    public void reportRestartLoadAd(LineItem lineItem, String adSlotId, LineItem.AdSlotType slotType, String adAmbUrl, long timeInBackground) {
        record("restartLoadAd", "lineItem", lineItem, "adSlotId", adSlotId, "slotType", slotType, "adAmbUrl", adAmbUrl, "timeInBackground", timeInBackground);
    }

    @Override
    public void reportContinueLoadAd(String adSlotId, AdSlotResult slotResult, LineItem.AdSlotType slotType, boolean canDetectCloseBtn, long timeInBackground, AdEvent$FailedLoadAdCause cause, String unknownError, long onScreenTime, AdEvent$DisplayState updatedDisplayState, AdEvent$RestartState updatedRestartState, boolean failedLoading) {
        record("continueLoadAd", "adSlotId", adSlotId, "slotResult", slotResult, "slotType", slotType, "canDetectCloseBtn", canDetectCloseBtn, "timeInBackground", timeInBackground, "cause", cause, "unknownError", unknownError, "onScreenTime", onScreenTime, "updatedDisplayState", updatedDisplayState, "updatedRestartState", updatedRestartState, "failedLoading", failedLoading);
    }

    @Override
    public void reportFailedLoadAd(String adSlotId, AdSlotResult slotResult, LineItem.AdSlotType slotType, boolean canDetectCloseBtn, long timeInBackground, AdEvent$FailedLoadAdCause cause, String unknownError, long onScreenTime, AdEvent$DisplayState displayState, AdEvent$RestartState restartState) {
        record("failedLoadAd", "adSlotId", adSlotId, "slotResult", slotResult, "slotType", slotType, "canDetectCloseBtn", canDetectCloseBtn, "timeInBackground", timeInBackground, "cause", cause, "unknownError", unknownError, "onScreenTime", onScreenTime, "displayState", displayState, "restartState", restartState);
    }

    @Override
    public void reportLoadConfig(String startedAdSlot, String adUnitId) {
        record("loadConfig", "startedAdSlot", startedAdSlot, "adUnitId", adUnitId);
    }

    @Override
    public void reportLoadedConfig(LineItem lineItem, long elapsedInitTimeMs) {
        record("loadedConfig", "lineItem", lineItem, "elapsedInitTimeMs", elapsedInitTimeMs);
    }

    @Override
    public void reportFailedLoadConfig(String adSlotId, AdSlotResult slotResult, long elapsedInitTimeMs, AdEvent$FailedLoadAdCause cause, String unknownError) {
        record("failedLoadConfig", "adSlotId", adSlotId, "slotResult", slotResult, "elapsedInitTimeMs", elapsedInitTimeMs, "cause", cause, "unknownError", unknownError);
    }

    @Override
    public void reportClientAuction(String adSlotId, String amb, int maxCacheNumber, int exipiresInSeconds, String clearingPrice) {
        record("clientAuction", "adSlotId", adSlotId, "amb", amb, "maxCacheNumber", maxCacheNumber, "exipiresInSeconds", exipiresInSeconds, "clearingPrice", clearingPrice);
    }

    @Override
    public void reportClientAuctionResult(String adSlotId, String amb, String clearingMaterial, String adUnitId, int displayedOpportunities, Double forecastClearingPrice) {
        record("clientAuctionResult", "adSlotId", adSlotId, "amb", amb, "clearingMaterial", clearingMaterial, "adUnitId", adUnitId, "displayedOpportunities", displayedOpportunities, "forecastClearingPrice", forecastClearingPrice);
    }

    @Override
    public void reportLoadLineItem(LineItem cachedLineItem, long elapsedLoadTimeMs, long offScreenTime) {
        record("loadLineItem", "cachedLineItem", cachedLineItem, "elapsedLoadTimeMs", elapsedLoadTimeMs, "offScreenTime", offScreenTime);
    }

    @Override
    public void reportShowLineItem(LineItem lineItem, long offScreenTime) {
        record("showLineItem", "lineItem", lineItem, "offScreenTime", offScreenTime);
    }

    @Override
    public void reportDismissedAd(LineItem lineItem, long onScreenTime) {
        record("dismissedAd", "lineItem", lineItem, "onScreenTime", onScreenTime);
    }

    @Override
    public void reportResumedAd(LineItem lineItem, AdEvent$DisplayState displayState, long offScreenTime, boolean wasPaused) {
        record("resumedAd", "lineItem", lineItem, "displayState", displayState, "offScreenTime", offScreenTime, "wasPaused", wasPaused);
    }

    @Override
    public void reportActivityStarted(LineItem cachedLineItem) {
        record("activityStarted", "cachedLineItem", cachedLineItem);
    }

    @Override
    public void reportActivityRewardValidationFailed(String transactionId, String userId) {
        record("activityRewardValidationFailed", "transactionId", transactionId, "userId", userId);
    }

    @Override
    public void reportActivityRewardValidationSuccess(String transactionId, String userId) {
        record("activityRewardValidationSuccess", "transactionId", transactionId, "userId", userId);
    }

    @Override
    public void reportActivityStopTime(LineItem cachedLineItem, long offScreenTime) {
        record("activityStopTime", "cachedLineItem", cachedLineItem, "offScreenTime", offScreenTime);
    }

    @Override
    public void reportActivityClientComplete(LineItem cachedLineItem) {
        record("activityClientComplete", "cachedLineItem", cachedLineItem);
    }

    @Override
    public void reportActivityRewardValidationStarted(String transactionId, String userId) {
        record("activityRewardValidationStarted", "transactionId", transactionId, "userId", userId);
    }

    @Override
    public void reportActivityCancelDialog(LineItem cachedLineItem, long offScreenTime, boolean wasDismissed) {
        record("activityCancelDialog", "cachedLineItem", cachedLineItem, "offScreenTime", offScreenTime, "wasDismissed", wasDismissed);
    }

    @Override
    public void reportBannerCollapseDetails(LineItem cachedLineItem, String uniqueKey, String stringSlotId, String bannerSdkLineItemUnitId) {
        record("bannerCollapseDetails", "cachedLineItem", cachedLineItem, "uniqueKey", uniqueKey, "stringSlotId", stringSlotId, "bannerSdkLineItemUnitId", bannerSdkLineItemUnitId);
    }

    @Override
    public void reportBannerExpandDetails(LineItem cachedLineItem, String uniqueKey, String stringSlotId, String bannerSdkLineItemUnitId) {
        record("bannerExpandDetails", "cachedLineItem", cachedLineItem, "uniqueKey", uniqueKey, "stringSlotId", stringSlotId, "bannerSdkLineItemUnitId", bannerSdkLineItemUnitId);
    }

    @Override
    public void reportDisplayedAd(LineItem lineItem, long timeOnScreenMs, long timeInBackground, int topMostActivityHash) {
        record("displayedAd", "lineItem", lineItem, "timeOnScreenMs", timeOnScreenMs, "timeInBackground", timeInBackground, "topMostActivityHash", topMostActivityHash);
    }

    @Override
    public void reportStop(LineItem lineItem, long timeOnScreenMs, long timeInBackground) {
        record("stop", "lineItem", lineItem, "timeOnScreenMs", timeOnScreenMs, "timeInBackground", timeInBackground);
    }

    @Override
    public void reportClick(LineItem lineItem, String surface) {
        record("click", "lineItem", lineItem, "surface", surface);
    }

    @Override
    public void reportSkippedAd(String slotId, LineItem.AdSlotType slotType) {
        record("skippedAd", "slotId", slotId, "slotType", slotType);
    }

    @Override
    public void reportBackgroundedAd(LineItem lineItem, AdEvent$DisplayState displayState, long offScreenTime, long timeInBackground, long postPausedTime) {
        record("backgroundedAd", "lineItem", lineItem, "displayState", displayState, "offScreenTime", offScreenTime, "timeInBackground", timeInBackground, "postPausedTime", postPausedTime);
    }

    @Override
    public void reportDiscardedAd(LineItem lineItem, long timeOffScreen, AdEvent$DiscardCause cause) {
        record("discardedAd", "lineItem", lineItem, "timeOffScreen", timeOffScreen, "cause", cause);
    }

    @Override
    public void reportMobileSessionStart(String uuid) {
        record("mobileSessionStart", "uuid", uuid);
    }

    @Override
    public void reportInitialized() {
        record("initialized");
    }

    @Override
    public void reportMemoryStats(String currentBannerState, String amb, AdEvent$MemoryState memState, long totalPss, long totalSharedDirty, long totalPrivateDirty, long totalSwappablePss, long javaHeap, String viewSize) {
        record("memoryStats", "currentBannerState", currentBannerState, "amb", amb, "memState", memState, "totalPss", totalPss, "totalSharedDirty", totalSharedDirty, "totalPrivateDirty", totalPrivateDirty, "totalSwappablePss", totalSwappablePss, "javaHeap", javaHeap, "viewSize", viewSize);
    }

    @Override
    public void reportLoadedAdDetails(LineItem cachedLineItem, String context, String textBannerState, String iconViewId, String price, Double ambCpm) {
        record("loadedAdDetails", "cachedLineItem", cachedLineItem, "context", context, "textBannerState", textBannerState, "iconViewId", iconViewId, "price", price, "ambCpm", ambCpm);
    }

    @Override
    public void reportImpressionDetails(String impressionId, Double cpm, String amb, String textBannerState, String urlEncoded, long clickTimestamp) {
        record("impressionDetails", "impressionId", impressionId, "cpm", cpm, "amb", amb, "textBannerState", textBannerState, "urlEncoded", urlEncoded, "clickTimestamp", clickTimestamp);
    }

    @Override
    public void reportClickDetails(LineItem cachedLineItem, String impressionId, String reason, String body) {
        record("clickDetails", "cachedLineItem", cachedLineItem, "impressionId", impressionId, "reason", reason, "body", body);
    }

    @Override
    public void reportFailedAdDetails(String amb, Double cpm, String raw, String textBannerState, String urlEncoded, long clickTimestamp) {
        record("failedAdDetails", "amb", amb, "cpm", cpm, "raw", raw, "textBannerState", textBannerState, "urlEncoded", urlEncoded, "clickTimestamp", clickTimestamp);
    }

    @Override
    public void reportEnableRotation(String raw, int timestamp, long elapsedTime) {
        record("enableRotation", "raw", raw, "timestamp", timestamp, "elapsedTime", elapsedTime);
    }

    @Override
    public void reportDisableRotation(String slotId, String adNetwork, AdSlotResult raw, int timestamp, long elapsedTime) {
        record("disableRotation", "slotId", slotId, "adNetwork", adNetwork, "raw", raw, "timestamp", timestamp, "elapsedTime", elapsedTime);
    }

    @Override
    public void reportStoppedRotation(String slotId, String adNetwork, AdSlotResult raw, String error, int timestamp, long elapsedTime) {
        record("stoppedRotation", "slotId", slotId, "adNetwork", adNetwork, "raw", raw, "error", error, "timestamp", timestamp, "elapsedTime", elapsedTime);
    }

    @Override
    public void reportSelectAdsCacheRequest(String slotId, String sessionId) {
        record("selectAdsCacheRequest", "slotId", slotId, "sessionId", sessionId);
    }

    @Override
    public void reportSelectAdsCacheRequestCompleted(String slotId, String sessionId, long size, long age, int loadRequestId, String completedAuctionId) {
        record("selectAdsCacheRequestCompleted", "slotId", slotId, "sessionId", sessionId, "size", size, "age", age, "loadRequestId", loadRequestId, "completedAuctionId", completedAuctionId);
    }

    @Override
    public void reportSelectAdsCacheRequestFailed(String slotId, String sessionId, long size, long age, int loadRequestId, String failedAuctionId) {
        record("selectAdsCacheRequestFailed", "slotId", slotId, "sessionId", sessionId, "size", size, "age", age, "loadRequestId", loadRequestId, "failedAuctionId", failedAuctionId);
    }

    @Override
    public void reportPromptAccept(LineItem lineItem, String slotId) {
        record("promptAccept", "lineItem", lineItem, "slotId", slotId);
    }

    @Override
    public void reportIncentivizedCreditNotify(String transaction, int amount, boolean isIncentiviz, boolean isBackend) {
        record("incentivizedCreditNotify", "transaction", transaction, "amount", amount, "isIncentiviz", isIncentiviz, "isBackend", isBackend);
    }

    @Override
    public void reportIncentivizedCreditProcessed(String transactionId) {
        record("incentivizedCreditProcessed", "transactionId", transactionId);
    }

    @Override
    public void reportPrompted(LineItem lineItem, String slotId) {
        record("prompted", "lineItem", lineItem, "slotId", slotId);
    }

    @Override
    public void reportReservebidScheduled(String slotName, String impressionId, String creativeId, String adGroupId, String networkLineItemName, String networkType, String reservebidAdUnitId, long timeoutMs, double primaryCpm, String incrementedBidfloor) {
        record("reservebidScheduled", "slotName", slotName, "impressionId", impressionId, "creativeId", creativeId, "adGroupId", adGroupId, "networkLineItemName", networkLineItemName, "networkType", networkType, "reservebidAdUnitId", reservebidAdUnitId, "timeoutMs", timeoutMs, "primaryCpm", primaryCpm, "incrementedBidfloor", incrementedBidfloor);
    }

    @Override
    public void reportReservebidAttempt(String slotName, String impressionId, String creativeId, String adGroupId, String networkLineItemName, String networkType, String reservebidAdUnitId, long timeoutMs, double primaryCpm, String incrementedBidfloor) {
        record("reservebidAttempt", "slotName", slotName, "impressionId", impressionId, "creativeId", creativeId, "adGroupId", adGroupId, "networkLineItemName", networkLineItemName, "networkType", networkType, "reservebidAdUnitId", reservebidAdUnitId, "timeoutMs", timeoutMs, "primaryCpm", primaryCpm, "incrementedBidfloor", incrementedBidfloor);
    }

    @Override
    public void reportPrebidRequest(String adSlotName, String impressionId, String lineItemId, String mediatorAdUnitId, String networkName) {
        record("prebidRequest", "adSlotName", adSlotName, "impressionId", impressionId, "lineItemId", lineItemId, "mediatorAdUnitId", mediatorAdUnitId, "networkName", networkName);
    }

    @Override
    public void reportPrebidResponseSuccess(String adSlotName, String impressionId, String networkName) {
        record("prebidResponseSuccess", "adSlotName", adSlotName, "impressionId", impressionId, "networkName", networkName);
    }

    @Override
    public void reportPrebidResponseFailure(String adSlotName, String impressionId, String networkName, String errorMessage) {
        record("prebidResponseFailure", "adSlotName", adSlotName, "impressionId", impressionId, "networkName", networkName, "errorMessage", errorMessage);
    }
}
