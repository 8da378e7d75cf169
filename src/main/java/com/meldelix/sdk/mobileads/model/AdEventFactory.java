/*
 * Builds AdEvent objects for client timing events. The two getEventParameters overloads turn an
 * AdSlotResult or a LineItem into a JSONObject of identifying fields. Most builder methods take
 * that object, pair it with a name from AdEventFactory$Event, and add their own timing, count or
 * cause fields through AdEvent.set. Callers therefore build the parameters first and pass them in;
 * unfulfilled is the exception and takes its identifiers directly. Every member is static.
 */
package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;

import org.json.JSONObject;

/**
 * Instantiate standard AdEvent objects for client timing events.
 */
public class AdEventFactory {

    /**
     * Private and throwing, so no instance can be created, even through reflection; only the
     * static methods are usable.
     */
    private AdEventFactory() {
        throw new UnsupportedOperationException("AdEventFactory cannot be instantiated");
    }

    //
    // Event params helpers
    //
    public static JSONObject getEventParameters(AdSlotResult adResult) {
        JSONObjectBuilder params = new JSONObjectBuilder();
        // A null result yields the builder's object with no fields instead of null, so callers can
        // pass it straight on to a builder method.
        if (adResult == null) {
            return params.getJSONObject();
        }

        // Start with parameters from the LineItem
        params.copyFrom(getEventParameters(adResult.ad));

        // Add AdSlotResult parameters:
        if (adResult.adSlotName != null) {
            // Put after the line item's fields are copied, so when both sources carry adSlotName
            // or requestId, the slot result's value is the one written last.
            params.put("adSlotName", adResult.adSlotName);
        }
        if (adResult.requestId != null) {
            params.put("requestId", adResult.requestId);
        }
        return params.getJSONObject();
    }

    /**
     * Adds each identifier only when present: null values are skipped, and for creativeId and
     * lineItemId the value 0 counts as absent, so an item with lineItemId 0 gets no lineItemId
     * key. A null item yields an object with no fields.
     */
    public static JSONObject getEventParameters(LineItem item) {
        JSONObjectBuilder params = new JSONObjectBuilder();

        if (item == null) {
            return params.getJSONObject();
        }

        if (item.getAdSlotName() != null) {
            params.put("adSlotName", item.getAdSlotName());
        }

        if (item.getImpressionId() != null) {
            params.put("impressionId", item.getImpressionId());
        }

        if (item.getRequestId() != null) {
            params.put("requestId", item.getRequestId());
        }

        // The provider id is written twice, here as networkId and again below as providerId, so
        // both keys carry the same value.
        if (item.getProviderId() != null) {
            params.put("networkId", item.getProviderId());
        }

        if (item.getW2EActivityId() != null) {
            params.put("activityId", item.getW2EActivityId());
        }

        if (item.getCreativeId() != 0) {
            params.put("creativeId", item.getCreativeId());
        }

        // Type values are stored as the string from getKey(), not as the enum object.
        if (item.getAdCreativeType() != null) {
            params.put("creativeType", item.getAdCreativeType().getKey());
        }

        if (item.getLineItemId() != 0) {
            params.put("lineItemId", item.getLineItemId());
        }

        if (item.getAdSlotType() != null) {
            params.put("adSlotType", item.getAdSlotType().getKey());
        }

        if (item.getProviderId() != null) {
            params.put("providerId", item.getProviderId());
        }
        return params.getJSONObject();
    }
    //
    // Client-Timing Built Events:
    //
    public static AdEvent impression(JSONObject eventParameters) {
        // Adds nothing beyond the shared parameters; prompted, promptAccept, surfaced,
        // surfaceClick, activityStarted and activityClientComplete below work the same way with
        // their own names.
        return new AdEvent(AdEventFactory$Event.Impression, eventParameters);
    }

    public static AdEvent unfulfilled(String adSlotId, String adImpressionId, String unfulfilledCause) {
        // No parameter object is used here, so none of the line item fields such as creativeId or
        // networkId appear on this event.
        AdEvent event = new AdEvent(AdEventFactory$Event.Unfulfilled);
        event.set("adSlotName", adSlotId);
        event.set("impressionId", adImpressionId);
        event.set("unfulfilledCause", unfulfilledCause);
        return event;
    }

    public static AdEvent click(JSONObject eventParameters, String url) {
        AdEvent event = new AdEvent(AdEventFactory$Event.Click, eventParameters);
        // The clicked url is the only field added on top of the shared parameters.
        event.set("url", url);
        return event;
    }

    public static AdEvent failedLoadAd(JSONObject eventParameters,
            boolean isPrecached, boolean waitingForDisplay,
            long loadAdTimeMS, AdEvent$FailedLoadAdCause failureCause, String failureMessage,
            long totalCreativesAttemptedCount) {
        AdEvent event = new AdEvent(AdEventFactory$Event.FailedLoadAd, eventParameters);
        event.set("isPrecache", isPrecached);
        // The flag becomes a label: true gives "waiting", false gives "idle"; loadedAd uses the
        // same mapping.
        event.set("displayState", waitingForDisplay ? "waiting" : "idle");
        event.set("loadMs", loadAdTimeMS);
        // failureCause must not be null, because its causeString field is read directly; the event
        // records that string, not the enum.
        event.set("cause", failureCause.causeString);
        event.set("message", failureMessage);
        event.set("creativesAttempted", totalCreativesAttemptedCount);
        return event;
    }

    public static AdEvent loadedAd(JSONObject eventParameters, boolean isPrecached,
                                   boolean waitingForDisplay,
                                   long loadAdTimeMS, long loadCreativeTimeMS,
                                   long totalCreativesAttemptedCount) {
        // Same fields as failedLoadAd without cause and message, plus loadCreativeMs for the
        // creative's own load time.
        AdEvent event = new AdEvent(AdEventFactory$Event.LoadedAd, eventParameters);
        event.set("isPrecache", isPrecached);
        event.set("displayState", waitingForDisplay ? "waiting": "idle");
        event.set("loadMs", loadAdTimeMS);
        event.set("loadCreativeMs", loadCreativeTimeMS);
        event.set("creativesAttempted", totalCreativesAttemptedCount);
        return event;
    }

    public static AdEvent discardedAd(JSONObject eventParameters, long cacheTimeMS,
                                      AdEvent$DiscardCause discardCause) {
        AdEvent event = new AdEvent(AdEventFactory$Event.DiscardedAd, eventParameters);
        event.set("cachedMs", cacheTimeMS);
        // discardCause must not be null, since causeString is read from it directly.
        event.set("cause", discardCause.causeString);
        return event;
    }

    public static AdEvent failedAd(JSONObject eventParameters,
                                   long timeOnPageMS, int rotationCount, AdEvent$FailedAdCause failureCause,
                                   String failureMessage) {
        AdEvent event = new AdEvent(AdEventFactory$Event.FailedAd, eventParameters);
        // Time on page is reported under attemptMs, the same key displayedAd uses.
        event.set("attemptMs", timeOnPageMS);
        event.set("rotationCount", rotationCount);
        // A null failureCause would throw here when causeString is read.
        event.set("cause", failureCause.causeString);
        event.set("message", failureMessage);
        return event;
    }

    public static AdEvent displayedAd(JSONObject eventParameters, long timeOnPageMS,
                                      int rotationCount) {
        AdEvent event = new AdEvent(AdEventFactory$Event.DisplayedAd, eventParameters);
        event.set("attemptMs", timeOnPageMS);
        event.set("rotationCount", rotationCount);
        return event;
    }

    public static AdEvent dismissedAd(JSONObject eventParameters, long displayTimeMS) {
        AdEvent event = new AdEvent(AdEventFactory$Event.DismissedAd, eventParameters);
        event.set("displayMs", displayTimeMS);
        return event;
    }

    public static AdEvent prompted(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.Prompted, eventParameters);
    }

    public static AdEvent promptAccept(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.PromptAccept, eventParameters);
    }

    public static AdEvent surfaced(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.Surfaced, eventParameters);
    }

    public static AdEvent surfaceClick(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.SurfaceClick, eventParameters);
    }

    public static AdEvent activityDropoffTime(JSONObject eventParameters, long duration) {
        // The caller's duration is stored unchanged; activityStopTime and activityCancelDialog use
        // the same key.
        AdEvent event = new AdEvent(AdEventFactory$Event.ActivityDropoffTime, eventParameters);
        event.set("duration", duration);
        return event;
    }

    public static AdEvent activityStarted(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.ActivityStarted, eventParameters);
    }

    public static AdEvent activityCancelDialog(JSONObject eventParameters, long duration,
            boolean confirmed) {
        AdEvent event = new AdEvent(AdEventFactory$Event.ActivityCancelDialog, eventParameters);
        event.set("duration", duration);
        // Stored as a number rather than a boolean: true becomes 1, false becomes 0.
        event.set("confirmed", confirmed ? 1L : 0L);
        return event;
    }

    public static AdEvent activityStopTime(JSONObject eventParameters, long duration) {
        AdEvent event = new AdEvent(AdEventFactory$Event.ActivityStopTime, eventParameters);
        event.set("duration", duration);
        return event;
    }

    public static AdEvent activityClientComplete(JSONObject eventParameters) {
        return new AdEvent(AdEventFactory$Event.ActivityClientComplete, eventParameters);
    }

}
