/*
 * Turns a flat map of string settings, several of which hold JSON text, into one
 * ReservebidConfiguration.Snapshot for interstitial and rewarded reserve bids. parse reads each
 * key through its own static helper. Most helpers log and return a default or null on bad input.
 * The time delay, the presence of some ad unit, and the presence of usable increment data for at
 * least one configured ad type are hard requirements, and their failure throws JSONException.
 * Per-type increment factors fall back to the shared incrementFactor, and the class holds no state
 * between calls.
 */
package com.meldelix.sdk.mobileads;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.meldelix.sdk.mobileads.model.LineItem.AdSlotType;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ReservebidConfigurationParser {

    private static final String LOG_TAG = ReservebidConfigurationParser.class.getSimpleName();

    private static final String KEY_TIME_DELAY_MS = "timeDelayMs";

    /**
     * Used when a minimum impression depth is missing, unparseable or negative; it is
     * package-visible, unlike the other defaults.
     */
    static final int DEFAULT_MIN_IMPRESSION_DEPTH = 0;
    
    private static final double DEFAULT_CPM_LOWER_BOUND = 0.0;
    /**
     * Double.MAX_VALUE as the upper default leaves the CPM uncapped; parseDouble also substitutes
     * it for zero, negative or unparseable upper bounds.
     */
    private static final double DEFAULT_CPM_UPPER_BOUND = Double.MAX_VALUE;

    private static final String KEY_INCREMENT_FACTOR_OPERATOR = "operator";
    private static final String KEY_INCREMENT_FACTOR_VALUE = "value";
    
    private static final String KEY_FALLBACK_INCREMENT_FACTOR = "incrementFactor";
    private static final String KEY_INTERSTITIAL_INCREMENT_FACTOR = "interstitialIncrementFactor";
    private static final String KEY_REWARDED_INCREMENT_FACTOR = "rewardedIncrementFactor";

    private static final String KEY_NETWORK_BLOCKLIST = "networkBlocklist";
    private static final String KEY_AD_SLOT_CONFIGURATION = "adSlotConfiguration";
    private static final String KEY_AD_SLOT_AD_UNIT = "adUnit";
    private static final String KEY_INTERSTITIAL_CPM_UPPER_BOUND = "interstitialCpmUpperBound";
    private static final String KEY_INTERSTITIAL_CPM_LOWER_BOUND = "interstitialCpmLowerBound";
    private static final String KEY_REWARDED_CPM_UPPER_BOUND = "rewardedCpmUpperBound";
    private static final String KEY_REWARDED_CPM_LOWER_BOUND = "rewardedCpmLowerBound";
    private static final String KEY_INTERSTITIAL_MIN_IMPRESSION_DEPTH = "minInterstitialImpressionDepth";
    private static final String KEY_REWARDED_MIN_IMPRESSION_DEPTH = "minRewardedImpressionDepth";
    private static final String KEY_FREQUENCY_CAPS = "frequencyCaps";
    private static final String KEY_FREQUENCY_CAP_NAME = "name";
    /**
     * These tokens are searched case-insensitively as substrings of adSlotConfiguration keys to
     * decide which ad type a slot serves.
     */
    private static final String SLOT_NAME_TOKEN_INTERSTITIAL = "I12";
    private static final String SLOT_NAME_TOKEN_REWARDED = "RWD";
    /**
     * Shared pair of nulls returned for a missing or malformed fallback adUnit, so callers see
     * neither ad type configured by it.
     */
    private static final Pair<String, String> DEFAULT_FALLBACK_AD_UNIT = new Pair<>(null, null);

    private ReservebidConfigurationParser() {}

    /**
     * Throws IllegalArgumentException for a null map, and JSONException when the time delay is
     * bad, when no ad unit exists at all, or when no configured ad type has increment data; every
     * other field degrades to a default.
     */
    static ReservebidConfiguration.Snapshot parse(Map<String, String> configurationData) throws JSONException {
        if (configurationData == null) {
            throw new IllegalArgumentException("Configuration data is null");
        }

        // The time delay is parsed first, so a missing or invalid value rejects the configuration
        // before any other key is read.
        long timeDelayMs = parseTimeDelay(configurationData.get(KEY_TIME_DELAY_MS));
        List<String> networkBlocklist = parseNetworkBlocklist(configurationData.get(KEY_NETWORK_BLOCKLIST));
        Map<String, ReservebidConfiguration.AdSlotConfiguration> adSlotConfiguration =
                parseAdSlotConfiguration(configurationData.get(KEY_AD_SLOT_CONFIGURATION));

        String fallbackInterstitialAdUnit = null;
        String fallbackRewardedAdUnit = null;
        if (configurationData.containsKey(KEY_AD_SLOT_AD_UNIT)) {
            Pair<String, String> fallbackAdUnits = parseFallbackAdUnits(configurationData.get(KEY_AD_SLOT_AD_UNIT));
            fallbackInterstitialAdUnit = fallbackAdUnits.first;
            fallbackRewardedAdUnit = fallbackAdUnits.second;
        }

        // parseAdSlotConfiguration returns null rather than an empty map, but both are checked; a
        // slot map or either fallback unit is enough to pass.
        boolean hasAdSlotConfiguration = adSlotConfiguration != null && !adSlotConfiguration.isEmpty();
        boolean hasFallbackAdUnits = !TextUtils.isEmpty(fallbackInterstitialAdUnit)
                || !TextUtils.isEmpty(fallbackRewardedAdUnit);
        if (!hasAdSlotConfiguration && !hasFallbackAdUnits) {
            throw new JSONException("No ad units available: both adSlotConfiguration and fallback adUnit are missing or empty");
        }

        ReservebidConfiguration.IncrementData fallbackIncrementData =
                tryParseIncrementFactor(KEY_FALLBACK_INCREMENT_FACTOR, configurationData.get(KEY_FALLBACK_INCREMENT_FACTOR));
        ReservebidConfiguration.IncrementData interstitialIncrementData =
                tryParseIncrementFactor(KEY_INTERSTITIAL_INCREMENT_FACTOR, configurationData.get(KEY_INTERSTITIAL_INCREMENT_FACTOR));
        ReservebidConfiguration.IncrementData rewardedIncrementData =
                tryParseIncrementFactor(KEY_REWARDED_INCREMENT_FACTOR, configurationData.get(KEY_REWARDED_INCREMENT_FACTOR));

        // A per-type factor that is missing, malformed or has value <= 0 comes back null and is
        // replaced by the shared one; e.g. incrementFactor {"value":0.5} with
        // rewardedIncrementFactor {"value":0} gives rewarded the 0.5 data.
        interstitialIncrementData = interstitialIncrementData != null
                ? interstitialIncrementData : fallbackIncrementData;
        rewardedIncrementData = rewardedIncrementData != null
                ? rewardedIncrementData : fallbackIncrementData;

        // A non-blank fallback i12 unit or a matching slot key counts; a slot key with neither
        // token also counts for both types.
        boolean interstitialSlotConfigured = !TextUtils.isEmpty(fallbackInterstitialAdUnit)
                || hasAdSlotForAdType(adSlotConfiguration, AdSlotType.Interstitial);
        if (interstitialSlotConfigured && interstitialIncrementData == null) {
            AdLog.w(LOG_TAG,
                    "Interstitial ad units are configured but neither interstitialIncrementFactor nor incrementFactor is valid, skipping interstitial reserve bids");
        }

        boolean rewardedSlotConfigured = !TextUtils.isEmpty(fallbackRewardedAdUnit)
                || hasAdSlotForAdType(adSlotConfiguration, AdSlotType.Rewarded);
        if (rewardedSlotConfigured && rewardedIncrementData == null) {
            AdLog.w(LOG_TAG,
                    "Rewarded ad units are configured but neither rewardedIncrementFactor nor incrementFactor is valid, skipping rewarded reserve bids");
        }

        // A type whose slot is configured but lacks increment data is only logged; its increment
        // data still goes into the Snapshot as null.
        boolean interstitialEnabled = interstitialSlotConfigured && interstitialIncrementData != null;
        boolean rewardedEnabled = rewardedSlotConfigured && rewardedIncrementData != null;

        // Example: only rewarded slots exist and neither rewardedIncrementFactor nor
        // incrementFactor is valid, so both flags are false and parsing fails.
        if (!interstitialEnabled && !rewardedEnabled) {
            throw new JSONException("No configured ad type has valid increment data");
        }

        // CpmBounds takes the upper bound first and the lower bound second; e.g. an upper value of
        // "0" becomes Double.MAX_VALUE because parseDouble rejects non-positive numbers.
        ReservebidConfiguration.CpmBounds interstitialCpmBounds = new ReservebidConfiguration.CpmBounds(
                parseDouble(configurationData.get(KEY_INTERSTITIAL_CPM_UPPER_BOUND), DEFAULT_CPM_UPPER_BOUND),
                parseDouble(configurationData.get(KEY_INTERSTITIAL_CPM_LOWER_BOUND), DEFAULT_CPM_LOWER_BOUND));
        ReservebidConfiguration.CpmBounds rewardedCpmBounds = new ReservebidConfiguration.CpmBounds(
                parseDouble(configurationData.get(KEY_REWARDED_CPM_UPPER_BOUND), DEFAULT_CPM_UPPER_BOUND),
                parseDouble(configurationData.get(KEY_REWARDED_CPM_LOWER_BOUND), DEFAULT_CPM_LOWER_BOUND));

        int minInterstitialImpressionDepth =
                parseMinImpressionDepth(configurationData.get(KEY_INTERSTITIAL_MIN_IMPRESSION_DEPTH));
        int minRewardedImpressionDepth =
                parseMinImpressionDepth(configurationData.get(KEY_REWARDED_MIN_IMPRESSION_DEPTH));
        // The raw frequencyCaps object is kept alongside the derived name sets, and both are
        // passed to the Snapshot; either may be null or empty when the key is absent.
        JSONObject frequencyCapsJson = parseFrequencyCapsJson(configurationData.get(KEY_FREQUENCY_CAPS));
        Map<AdSlotType, Set<String>> frequencyCapEventNamesBySlotType =
                frequencyCapEventNamesBySlotTypeFromJson(frequencyCapsJson);

        return new ReservebidConfiguration.Snapshot(
                interstitialIncrementData,
                rewardedIncrementData,
                timeDelayMs,
                fallbackInterstitialAdUnit,
                fallbackRewardedAdUnit,
                adSlotConfiguration,
                networkBlocklist,
                interstitialCpmBounds,
                rewardedCpmBounds,
                minInterstitialImpressionDepth,
                minRewardedImpressionDepth,
                frequencyCapEventNamesBySlotType,
                frequencyCapsJson);
    }

    /**
     * Returns true at the first key that carries the requested type's token or carries no token at
     * all. Example: keys {"home_RWD"} give true for Rewarded and false for Interstitial, while a
     * key "main" gives true for both. A key holding both tokens counts for both types.
     */
    private static boolean hasAdSlotForAdType(Map<String, ReservebidConfiguration.AdSlotConfiguration> adSlotConfiguration, AdSlotType adType) {
        if (adSlotConfiguration == null) {
            return false;
        }
        for (String key : adSlotConfiguration.keySet()) {
            String upper = key.toUpperCase(Locale.US);
            boolean isI12 = upper.contains(SLOT_NAME_TOKEN_INTERSTITIAL);
            boolean isRwd = upper.contains(SLOT_NAME_TOKEN_REWARDED);
            if (isI12 || isRwd) {
                if (adType == AdSlotType.Interstitial && isI12) {
                    return true;
                }
                if (adType == AdSlotType.Rewarded && isRwd) {
                    return true;
                }
            } else {
                // A key without an I12/RWD token applies to all ad types.
                return true;
            }
        }
        return false;
    }

    /**
     * Integer.parseInt is used although the result is long, so values above Integer.MAX_VALUE fail
     * as NumberFormatException, and surrounding spaces are not trimmed. The "< 0" JSONException is
     * not caught by the NumberFormatException handler, so it propagates to parse.
     */
    private static long parseTimeDelay(String value) throws JSONException {
        if (TextUtils.isEmpty(value)) {
            AdLog.i(LOG_TAG, "timeDelayMs is missing or empty");
            throw new JSONException("Invalid time delay value");
        }
        try {
            long timeDelayMs = Integer.parseInt(value);
            if (timeDelayMs < 0) {
                throw new JSONException("Time delay < 0");
            }
            return timeDelayMs;
        } catch (NumberFormatException e) {
            throw new JSONException("Invalid time delay value: " + e.getMessage());
        }
    }

    /**
     * Parses the fallback adUnit value. Returns a {@link Pair} containing two elements:
     * The first element is the parsed adunit for the Interstitial ad type.
     * The second element is the parsed adunit for the Rewarded ad type.
     */
    private static Pair<String, String> parseFallbackAdUnits(String value) {
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, "Fallback adUnit value is missing or empty");
            return DEFAULT_FALLBACK_AD_UNIT;
        }
        try {
            // Any failure, including text that is not a JSON object, is caught broadly and yields
            // the all-null pair instead of failing the whole configuration.
            JSONObject json = new JSONObject(value);
            // Only the exact lowercase keys "i12" and "rwd" are read; values are stripped, and a
            // blank value becomes null so the emptiness checks in parse treat it as absent.
            String i12 = json.optString("i12", "").strip();
            String rwd = json.optString("rwd", "").strip();
            i12 = TextUtils.isEmpty(i12) ? null : i12;
            rwd = TextUtils.isEmpty(rwd) ? null : rwd;
            return new Pair<>(i12, rwd);
        } catch (Exception e) {
            AdLog.i(LOG_TAG, "Failed to parse fallback adUnit: " + e);
            return DEFAULT_FALLBACK_AD_UNIT;
        }
    }

    /**
     * Never returns null; names are lowercased with Locale.US, and if parsing fails partway,
     * entries added before the failure stay in the returned list.
     */
    private static List<String> parseNetworkBlocklist(String value) {
        List<String> networksBlocklist = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, "networkBlocklist is missing or empty, defaulting to empty list");
            return networksBlocklist;
        }
        try {
            JSONArray j = new JSONArray(value);
            for (int i = 0; i < j.length(); i++) {
                networksBlocklist.add(j.getString(i).toLowerCase(Locale.US));
            }
        } catch (JSONException e) {
            AdLog.i(LOG_TAG, "Failed to parse network blocklist: " + e);
        }
        return networksBlocklist;
    }

    /**
     * Slot entries whose value is not an object, or whose adUnit is missing or blank, are dropped.
     * Callers get null instead of an empty map, whether the input is empty, unparseable or has no
     * usable entries.
     */
    private static Map<String, ReservebidConfiguration.AdSlotConfiguration> parseAdSlotConfiguration(String value) {
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, "adSlotConfiguration is missing or empty, falling back to fallback adUnit");
            return null;
        }
        try {
            JSONObject j = new JSONObject(value);
            Map<String, ReservebidConfiguration.AdSlotConfiguration> adSlotMap = new HashMap<>();
            Iterator<String> keys = j.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject json = j.optJSONObject(key);
                if (json != null) {
                    String adUnit = json.optString("adUnit", "").strip();
                    if (!TextUtils.isEmpty(adUnit)) {
                        adSlotMap.put(key, new ReservebidConfiguration.AdSlotConfiguration(adUnit));
                    }
                }
            }
            return adSlotMap.isEmpty() ? null : adSlotMap;
        } catch (JSONException e) {
            AdLog.i(LOG_TAG, "Failed to parse adSlotConfiguration, falling back to fallback adUnit: " + e);
            return null;
        }
    }

    /**
     * The tag only labels log lines. The operator is optional and defaults to an empty string, but
     * "value" is required: a missing or non-numeric value makes getDouble throw, which is caught
     * and turned into null, as is a value <= 0.
     */
    private static ReservebidConfiguration.IncrementData tryParseIncrementFactor(String tag, String value) {
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, tag + " is missing or empty");
            return null;
        }
        try {
            JSONObject json = new JSONObject(value);
            String operator = json.optString(KEY_INCREMENT_FACTOR_OPERATOR, "").trim();
            double incrementConstant = json.getDouble(KEY_INCREMENT_FACTOR_VALUE);
            if (incrementConstant <= 0.0) {
                AdLog.i(LOG_TAG, tag + " increment constant <= 0");
                return null;
            }
            return new ReservebidConfiguration.IncrementData(operator, incrementConstant);
        } catch (Exception e) {
            AdLog.i(LOG_TAG, "Failed to parse " + tag + ": " + e);
            return null;
        }
    }

    /**
     * Input is trimmed and negative results fall back to the default; e.g. " 2 " gives 2 and "-3"
     * gives 0.
     */
    private static int parseMinImpressionDepth(String value) {
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, "minImpressionDepth is missing or empty, defaulting to " + DEFAULT_MIN_IMPRESSION_DEPTH);
            return DEFAULT_MIN_IMPRESSION_DEPTH;
        }
        try {
            int parsed = Integer.parseInt(value.trim());
            return parsed >= 0 ? parsed : DEFAULT_MIN_IMPRESSION_DEPTH;
        } catch (NumberFormatException e) {
            AdLog.i(LOG_TAG, "Failed to parse minImpressionDepth: " + e);
            return DEFAULT_MIN_IMPRESSION_DEPTH;
        }
    }

    /**
     * Zero, negative and unparseable inputs all return defaultValue; e.g. for a lower bound, "-1"
     * gives 0.0, and for an upper bound it gives Double.MAX_VALUE. The log text names CPM bounds,
     * which is the only way parse uses this method.
     */
    private static double parseDouble(String value, double defaultValue) {
        if (TextUtils.isEmpty(value)) {
            AdLog.d(LOG_TAG, "CPM bound value is missing or empty, defaulting to " + defaultValue);
            return defaultValue;
        }
        try {
            double parsed = Double.parseDouble(value);
            return parsed > 0 ? parsed : defaultValue;
        } catch (NumberFormatException e) {
            AdLog.i(LOG_TAG, "Failed to parse CPM bound value: " + e);
            return defaultValue;
        }
    }

    /**
     * Builds a map of ad slot type to the set of capped event names. The incoming {@code frequencyCapsJson}
     * is expected to have only the grouped shape:
     * {@code {"i12": [{"name": "..."}], "rwd": [{"name": "..."}]}}.
     * Any other shape will be ignored.
     */
    private static Map<AdSlotType, Set<String>> frequencyCapEventNamesBySlotTypeFromJson(JSONObject frequencyCapsJson) {
        // Example: {"i12":[{"name":"a"},{"name":" "}],"foo":[]} yields {Interstitial:{"a"}}; the
        // unknown key is logged and skipped, the blank name is dropped, and types left with no
        // names are omitted.
        if (frequencyCapsJson == null || frequencyCapsJson.length() == 0) {
            return Collections.emptyMap();
        }
        try {
            Map<AdSlotType, Set<String>> result = new HashMap<>();

            Iterator<String> adTypeKeys = frequencyCapsJson.keys();
            while (adTypeKeys.hasNext()) {
                String adTypeKey = adTypeKeys.next();
                AdSlotType adSlotType = mapAdTypeKeyToAdSlotType(adTypeKey);
                if (adSlotType == null) {
                    AdLog.i(LOG_TAG, "Unrecognized frequency cap ad type key: " + adTypeKey);
                    continue;
                }
                // A key whose value is not an array is treated like an empty array, so that type
                // adds nothing.
                JSONArray arr = frequencyCapsJson.optJSONArray(adTypeKey);
                Set<String> eventNames = new HashSet<>();
                if (arr != null) {
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject json = arr.optJSONObject(i);
                        if (json == null) {
                            continue;
                        }
                        String eventName = json.optString(KEY_FREQUENCY_CAP_NAME, "").strip();
                        if (!TextUtils.isEmpty(eventName)) {
                            eventNames.add(eventName);
                        }
                    }
                }
                if (!eventNames.isEmpty()) {
                    result.put(adSlotType, eventNames);
                }
            }

            return result;
        } catch (Exception e) {
            AdLog.i(LOG_TAG, "Failed to parse frequencyCaps: " + e);
            return Collections.emptyMap();
        }
    }

    /**
     * Returns null when the value is missing or not a JSON object, which makes the name-set
     * builder return an empty map.
     */
    private static JSONObject parseFrequencyCapsJson(String value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            AdLog.i(LOG_TAG, "Failed to parse frequencyCaps as JSONObject: " + e);
            return null;
        }
    }

    /**
     * Maps frequencyCaps JSON keys to ad slot types (case-insensitive).
     */
    private static AdSlotType mapAdTypeKeyToAdSlotType(String adTypeKey) {
        if (adTypeKey == null) {
            return null;
        }
        // Lowercasing with Locale.US makes "I12" and "i12" both map to Interstitial regardless of
        // the device locale.
        String key = adTypeKey.toLowerCase(Locale.US);
        if ("i12".equals(key)) {
            return AdSlotType.Interstitial;
        }
        if ("rwd".equals(key)) {
            return AdSlotType.Rewarded;
        }
        return null;
    }
}
