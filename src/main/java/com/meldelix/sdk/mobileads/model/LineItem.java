/*
 * Wraps one ad engine response for an ad slot, held as a JSON object. The constructor reads the
 * contents list and the reward credit once and keeps them. Every other getter reads the held JSON
 * again on each call and falls back to org.json defaults for missing keys. The two enums turn the
 * engine's string keys into types. getJSONObject hands out the held object itself, so later
 * changes to it show in those getters but not in getAdContents or getIncentivizedCredit.
 */
package com.meldelix.sdk.mobileads.model;

import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargeting;
import com.meldelix.sdk.mobileads.model.thirdpartytargeting.ThirdPartyTargetingSerializer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One ad chosen by the ad engine for an ad slot, read from its JSON: ids, the slot and creative types, the
 * provider, the contents to show and, for rewarded ads, the credit.
 */
public class LineItem {

    /**
     * The kinds of ad slot; getKey() is the engine's name for it.
     */
    public enum AdSlotType {
        Banner("banner"),
        Interstitial("interstitial"),
        VideoInterstitial("videoInterstitial"),
        Prestitial("prestitial"),
        Rewarded("rewarded"),
        CustomContent("customContent");

        private final String key;

        AdSlotType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Matching ignores case, so "BANNER" gives Banner. An unknown key, null, or the empty
         * string a missing field yields all give null, so callers must handle null.
         */
        public static AdSlotType fromKey(String key) {
            for (AdSlotType type : values()) {
                if (type.key.equalsIgnoreCase(key)) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * The kinds of creative; getKey() is the engine's name for it.
     */
    public enum CreativeType {
        Image("image"),
        Rich("rich"),
        Video("video"),
        ThirdParty("thirdParty");

        private final String key;

        CreativeType(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }

        /**
         * Same rule as AdSlotType.fromKey: case is ignored and no match gives null.
         */
        public static CreativeType fromKey(String key) {
            for (CreativeType type : values()) {
                if (type.key.equalsIgnoreCase(key)) {
                    return type;
                }
            }
            return null;
        }
    }

    private final JSONObject json;
    private final List<AdContent> adContents;
    private final IncentivizedCredit incentivizedCredit;

    public LineItem(JSONObject json) {
        // A null argument becomes an empty object, so the getters below never need a null check
        // and simply return their defaults.
        this.json = json == null ? new JSONObject() : json;
        List<AdContent> contents = new ArrayList<>();
        JSONArray array = this.json.optJSONArray("contents");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects are skipped, so a contents array of [{...}, 5]
                // yields one AdContent.
                JSONObject content = array.optJSONObject(i);
                if (content != null) {
                    contents.add(new AdContent(content));
                }
            }
        }
        // Read-only because the same list instance is returned by every getAdContents call.
        adContents = Collections.unmodifiableList(contents);
        IncentivizedCredit credit = null;
        JSONObject creditJson = this.json.optJSONObject("credit");
        if (creditJson != null) {
            try {
                // Each of the three fields may be absent and is then passed as null. Only the
                // presence of a credit object decides isIncentivized.
                credit = new IncentivizedCredit(creditJson.optString("rewardClaim", null),
                        creditJson.optString("rewardData", null), creditJson.optString("signature", null));
            } catch (org.json.JSONException e) {
                // If the constructor rejects the credit, the line item simply has no credit and
                // isIncentivized answers false, instead of the exception escaping this
                // constructor.
                credit = null;
            }
        }
        incentivizedCredit = credit;
    }

    public JSONObject getJSONObject() {
        return json;
    }

    public long getLineItemId() {
        // A missing or non-numeric id reads as 0.
        return json.optLong("lineItemId");
    }

    public long getCreativeId() {
        return json.optLong("creativeId");
    }

    public String getAdSlotName() {
        return json.optString("adSlotName", null);
    }

    public String getImpressionId() {
        return json.optString("impressionId", null);
    }

    public String getRequestId() {
        return json.optString("requestId", null);
    }

    public String getProviderId() {
        return json.optString("providerId", null);
    }

    public String getW2EActivityId() {
        return json.optString("activityId", null);
    }

    public String getRedirectURL() {
        return json.optString("redirectUrl", null);
    }

    public AdSlotType getAdSlotType() {
        // optString without a fallback gives "" for a missing key, which fromKey turns into null.
        return AdSlotType.fromKey(json.optString("adSlotType"));
    }

    public CreativeType getAdCreativeType() {
        return CreativeType.fromKey(json.optString("creativeType"));
    }

    public List<AdContent> getAdContents() {
        return adContents;
    }

    public AdContent getFirstAdContent() {
        return adContents.isEmpty() ? null : adContents.get(0);
    }

    public boolean isIncentivized() {
        return incentivizedCredit != null;
    }

    public IncentivizedCredit getIncentivizedCredit() {
        return incentivizedCredit;
    }

    /**
     * The third-party networks' targeting data, or null when the line item has none.
     */
    public ThirdPartyTargeting getThirdPartyTargeting() {
        // Builds a new serializer and a new result on every call.
        return new ThirdPartyTargetingSerializer().fromJSON(json.optJSONObject("thirdPartyTargeting"));
    }

    public boolean isClickThroughEnabled() {
        // Defaults to true, so a line item without the key allows click-through.
        return json.optBoolean("clickThroughEnabled", true);
    }

    public boolean hasInternalFeaturesAccess() {
        return json.optBoolean("internalFeaturesAccess", false);
    }

    /**
     * The rewarded ad's localized texts by key (empty when the line item has none).
     */
    public Map<String, String> getWatchToEarnLocalizationMap() {
        // Builds a fresh mutable map on each call, and changing it does not touch the JSON.
        Map<String, String> map = new HashMap<>();
        JSONObject texts = json.optJSONObject("w2eLocalization");
        if (texts != null) {
            Iterator<String> keys = texts.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, texts.optString(key, null));
            }
        }
        return map;
    }

    public boolean shouldCloseOnClickthrough() {
        return json.optBoolean("closeOnClickthrough", false);
    }

    /**
     * What the rewarded ad grants, or null when the line item offers no reward.
     */
    public IncentivizedReward getIncentivizedReward() {
        JSONObject reward = json.optJSONObject("reward");
        if (reward == null) {
            return null;
        }
        // Missing reward fields come through as empty strings, not null, unlike the string getters
        // above.
        return new IncentivizedReward(reward.optString("type"), reward.optString("value"),
                reward.optString("validity"), reward.optString("validitySignature"));
    }

    /**
     * The localized text for the key, or null.
     */
    public String getWatchToEarnLocalizedValue(String key) {
        // Rebuilds the whole map for every lookup, so when reading many keys, take the map once
        // from getWatchToEarnLocalizationMap.
        return getWatchToEarnLocalizationMap().get(key);
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
