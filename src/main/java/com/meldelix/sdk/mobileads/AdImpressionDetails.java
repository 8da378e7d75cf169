/*
 * Holds one ad impression's seven fields and round-trips them through JSON. toString writes each
 * field under a fixed key, and the String constructor reads the same keys back, so a stored string
 * rebuilds the same values.
 */
package com.meldelix.sdk.mobileads;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What was shown in an ad impression. toString() gives JSON that the String constructor reads back.
 */
public class AdImpressionDetails {
    private final String slotName;
    private final String network;
    private final String providerId;
    private final String creativeType;
    private final String networkCreativeId;
    private final long lineItemId;
    private final long creativeId;

    public AdImpressionDetails(String slotName, String network, String providerId, String creativeType,
            String networkCreativeId, long lineItemId, long creativeId) {
        this.slotName = slotName;
        this.network = network;
        this.providerId = providerId;
        this.creativeType = creativeType;
        this.networkCreativeId = networkCreativeId;
        this.lineItemId = lineItemId;
        this.creativeId = creativeId;
    }

    /**
     * Reads what toString() wrote; text that is no JSON object gives empty details.
     */
    public AdImpressionDetails(String json) {
        JSONObject object;
        try {
            // Null input and text that is not a JSON object both fall back to an empty object.
            // Every field then takes its default below: null for the strings and 0 for the ids.
            object = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            object = new JSONObject();
        }
        // The null fallback keeps an absent key as null rather than an empty string. This matters
        // because toString leaves null fields out entirely.
        slotName = object.optString("slotName", null);
        network = object.optString("network", null);
        providerId = object.optString("providerId", null);
        creativeType = object.optString("creativeType", null);
        networkCreativeId = object.optString("networkCreativeId", null);
        // A missing id reads as 0. For example, {"slotName":"home"} gives lineItemId 0 and
        // creativeId 0.
        lineItemId = object.optLong("lineItemId");
        creativeId = object.optLong("creativeId");
    }

    public String getSlotName() {
        return slotName;
    }

    public String getNetwork() {
        return network;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public String getNetworkCreativeId() {
        return networkCreativeId;
    }

    public long getLineItemId() {
        return lineItemId;
    }

    public long getCreativeId() {
        return creativeId;
    }

    @Override
    public String toString() {
        // org.json drops a key that is put with a null value. So details with slotName "home" and
        // every other string null serialize to {"slotName":"home","lineItemId":0,"creativeId":0},
        // and the reader maps the absent keys back to null.
        JSONObject object = new JSONObject();
        try {
            object.put("slotName", slotName);
            object.put("network", network);
            object.put("providerId", providerId);
            object.put("creativeType", creativeType);
            object.put("networkCreativeId", networkCreativeId);
            object.put("lineItemId", lineItemId);
            object.put("creativeId", creativeId);
        } catch (JSONException e) {
            // keys are constants
        }
        return object.toString();
    }
}
