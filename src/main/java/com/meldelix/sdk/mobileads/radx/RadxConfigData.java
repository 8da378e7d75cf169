/*
 * Process-wide registry of the Radx configuration. initialize parses the top-level JSON into one
 * static instance. That instance holds the server host, account ID, optional stored auction
 * response, and a map from MoPub ad unit ID to the config objects built by the per-slot factories.
 * The static getters read the instance and return null or false until initialization has
 * succeeded. Parsing is all-or-nothing: any bad entry, or an empty result, leaves no instance at
 * all.
 */
package com.meldelix.sdk.mobileads.radx;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RadxConfigData {
  protected static final String RADX_HOST = "radx_host";
  protected static final String RADX_ACCOUNT_ID = "radx_account_id";
  protected static final String RADX_STORED_RESPONSE = "radx_stored_response";

  public static final int NOT_DEFINED = -1;

  private static final String BANNERS = "banners";
  private static final String INTERSTITIALS = "interstitials";
  private static final String VIDEO_INTERSTITIALS = "video_interstitials";
  private static final String REWARDED_VIDEOS = "rewarded_videos";

  private static RadxConfigData sInstance = null;

  private String radxHost;
  private String radxAccountId;
  private String radxStoredAuctionResponse;

  // Maps moPubAdUnitId to RadxBaseConfigData
  private Map<String, RadxBaseConfigData> configDataMap = null;

  /**
   * The old instance is dropped before parsing, so a failed re-initialization leaves the registry
   * empty rather than keeping the previous config.
   */
  public static boolean initialize(JSONObject radxConfigJSONObject) {
    if (sInstance != null) {
      AdLog.w(AdEvent.LOG_TAG, "Previous configurations are wiped clean on re-initializations!");
      sInstance = null;
    }

    // sInstance is assigned only after the constructor returns, so a thrown exception leaves it
    // null.
    try {
      sInstance = new RadxConfigData(radxConfigJSONObject);
    } catch (IllegalArgumentException e) {
      return falseWithLogError(e.getMessage());
    } catch (JSONException e) {
      return falseWithLogError("Failed to parse Radx config data.", e);
    }
    return true;
  }

  private RadxConfigData(JSONObject radxConfigJSON) throws JSONException, IllegalArgumentException {
    // getString throws JSONException when the host or account key is missing, which initialize
    // reports as a parse failure. Present but empty values raise IllegalArgumentException instead.
    String radxHost = radxConfigJSON.getString(RADX_HOST);
    String radxAccountId = radxConfigJSON.getString(RADX_ACCOUNT_ID);
    String radxStoredAuctionResponse = radxConfigJSON.optString(RADX_STORED_RESPONSE);
    if (StringUtils.isEmpty(radxHost) || StringUtils.isEmpty(radxAccountId)) {
      throw new IllegalArgumentException("Invalid Radx config data.");
    }

    this.radxHost = radxHost;
    this.radxAccountId = radxAccountId;
    configDataMap = new HashMap<>();

    // The stored response stays null unless a non-empty value is supplied.
    if (!StringUtils.isEmpty(radxStoredAuctionResponse)) {
      this.radxStoredAuctionResponse = radxStoredAuctionResponse;
    }

    createAllConfigData(radxConfigJSON);
    // At least one slot entry must be configured in total; a config holding only the host and
    // account is rejected.
    if (configDataMap.size() == 0) {
      throw new IllegalArgumentException("Invalid Radx config data.");
    }
  }

  private static boolean isValidJSONArray(JSONArray jsonArray) {
    return jsonArray != null && jsonArray.length() > 0;
  }

  /**
   * Walks the slot types in enum order and every entry of each array. An entry that is not a JSON
   * object throws JSONException, and one its factory rejects throws IllegalArgumentException;
   * either aborts the whole initialization.
   */
  private void createAllConfigData(JSONObject configJSON) throws JSONException, IllegalArgumentException {
    // Process each radx ad slot type
    for (RadxAdSlotType radxAdSlotType : RadxAdSlotType.values()) {
      String jsonKey = getRadxAdSlotJSONArrayKey(radxAdSlotType);
      // VideoBanner maps to no key, so it is never read from the JSON.
      if (jsonKey == null) {
        // Do nothing for unsupported ad slot types.
        continue;
      }
      JSONArray jsonArray = configJSON.optJSONArray(jsonKey);
      // A missing, non-array or empty array is skipped without error.
      if (isValidJSONArray(jsonArray)) {
        // Process each config data entry
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject jsonObject = jsonArray.getJSONObject(i);
          RadxBaseConfigData radxBaseConfigData = createSingleConfigData(jsonObject, radxAdSlotType);
          configDataMap.put(radxBaseConfigData.getMoPubAdUnitId(), radxBaseConfigData);
        }
      }
    }
  }

  /**
   * Returns null for a slot type with no JSON array key, which among the five types is only
   * VideoBanner.
   */
  private String getRadxAdSlotJSONArrayKey(RadxAdSlotType type) {
    String jsonKey = null;
    switch (type) {
      case Banner:
        jsonKey = BANNERS;
        break;
      case Interstitial:
        jsonKey = INTERSTITIALS;
        break;
      case VideoInterstitial:
        jsonKey = VIDEO_INTERSTITIALS;
        break;
      case Rewarded:
        jsonKey = REWARDED_VIDEOS;
        break;
    }
    return jsonKey;
  }

  private RadxBaseConfigData createSingleConfigData(JSONObject jsonObject, RadxAdSlotType radxAdSlotType) throws IllegalArgumentException {
    RadxBaseConfigData radxBaseConfigData = null;
    switch (radxAdSlotType) {
      case Banner:
        radxBaseConfigData = RadxBannerConfigData.create(jsonObject);
        break;
      case Interstitial:
        radxBaseConfigData = RadxInterstitialConfigData.create(jsonObject);
        break;
      case VideoInterstitial:
        radxBaseConfigData = RadxVideoInterstitialConfigData.create(jsonObject);
        break;
      case Rewarded:
        radxBaseConfigData = RadxRewardedVideoConfigData.create(jsonObject);
        break;
    }
    // Factories report an invalid entry by returning null. That null is turned into an exception
    // naming the slot key, so one bad entry fails the whole config.
    if (radxBaseConfigData == null) {
      throw new IllegalArgumentException("Invalid Radx config data for " + radxAdSlotType.getKey());
    }
    return radxBaseConfigData;
  }

  private static boolean falseWithLogError(String message) {
    return falseWithLogError(message, null);
  }

  /**
   * Logs the message with the optional exception and returns false, so initialize can return in
   * one statement.
   */
  private static boolean falseWithLogError(String message, Exception e) {
    AdLog.e(AdEvent.LOG_TAG, message, e);
    return false;
  }

  public static String getRadxHost() {
    return sInstance != null ? sInstance.radxHost : null;
  }

  public static String getRadxAccountId() {
    return sInstance != null ? sInstance.radxAccountId : null;
  }

  public static String getRadxStoredAuctionResponse() {
    return sInstance != null ? sInstance.radxStoredAuctionResponse : null;
  }

  public static RadxBaseConfigData getConfigData(String moPubAdUnitId) {
    return sInstance != null ? sInstance.configDataMap.get(moPubAdUnitId) : null;
  }

  public static boolean hasRadxConfig(String moPubAdUnitId) {
    return sInstance != null && sInstance.configDataMap.containsKey(moPubAdUnitId);
  }

  /**
   * Null both when uninitialized and when the MoPub ID has no entry.
   */
  public static String getRadxConfigId(String moPubAdUnitId) {
    if (sInstance == null) {
      return null;
    }

    RadxBaseConfigData config = sInstance.configDataMap.get(moPubAdUnitId);
    return config == null ? null : config.getRadxConfigId();
  }
}
