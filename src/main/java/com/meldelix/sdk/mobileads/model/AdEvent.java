package com.meldelix.sdk.mobileads.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad event to report: its name, its parameters, and, once stored, its row id and how often its upload
 * was tried.
 */
public class AdEvent {
    public static final String LOG_TAG = "MeldelixAdEvent";

    /**
     * Why a reserve bid was skipped; causeString is the reported value.
     */
    public enum ReservebidSkipCause {
        AdUnitInUse("adUnitInUse"),
        AdUnitInUseByPrimary("adUnitInUseByPrimary"),
        AdUnitUnavailable("adUnitUnavailable"),
        CpmOutOfBounds("cpmOutOfBounds"),
        FrequencyCapped("frequencyCapped"),
        ImpressionDepthTooLow("impressionDepthTooLow"),
        InvalidBidfloor("invalidBidfloor"),
        InvalidCpm("invalidCpm"),
        InvalidIncrementData("invalidIncrementData"),
        NetworkBlocked("networkBlocked"),
        PalMappedSlotFallback("palMappedSlotFallback");

        public final String causeString;

        ReservebidSkipCause(String causeString) {
            this.causeString = causeString;
        }
    }

    private final String name;
    private final JSONObject parameters;
    private Long id;
    private int attemptCount;

    public AdEvent(String name) {
        this(name, null);
    }

    public AdEvent(String name, JSONObject eventParameters) {
        this.name = name;
        this.parameters = new JSONObject();
        if (eventParameters != null) {
            java.util.Iterator<String> keys = eventParameters.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                set(key, eventParameters.opt(key));
            }
        }
    }

    public String getName() {
        return name;
    }

    /**
     * A null value removes the key.
     */
    public void set(String key, Object value) {
        try {
            parameters.put(key, value);
        } catch (JSONException e) {
            // only a null key or a non-finite number is refused; such values are dropped
        }
    }

    public Object get(String key) {
        return parameters.opt(key);
    }

    public JSONObject getParameters() {
        return parameters;
    }

    /**
     * The stored row's id; null until the event is stored.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getAttemptCount() {
        return attemptCount;
    }

    public void setAttemptCount(int attemptCount) {
        this.attemptCount = attemptCount;
    }

    public void incrementAttemptCount() {
        attemptCount++;
    }

    /**
     * The event as uploaded: its parameters plus "event" holding its name.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            java.util.Iterator<String> keys = parameters.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                json.put(key, parameters.get(key));
            }
            json.put("event", name);
        } catch (JSONException e) {
            // copied values were accepted before
        }
        return json;
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }
}
