/*
 * Holds the fields every Radx slot entry shares: the Radx config ID, the MoPub ad unit ID used as
 * the registry key, and the auto-refresh interval. Subclasses fill these either through the value
 * constructor, after their own validation, or through the JSON constructor. Each subclass also
 * sets radxAdSlotType itself.
 */
package com.meldelix.sdk.mobileads.radx;

import org.json.JSONObject;

public class RadxBaseConfigData {

  private static final String RADX_CONFIG_ID = "radx_config_id";
  private static final String MOPUB_ADUNIT_ID = "mopub_adunit_id";
  private static final String AUTO_REFRESH_MILLIS = "auto_refresh_millis";

  /**
   * Neither constructor here sets it; a subclass constructor must assign it (banner entries use
   * Banner), otherwise getRadxAdSlotType returns null.
   */
  protected RadxAdSlotType radxAdSlotType;

  private String radxConfigId = null;
  private String moPubAdUnitId = null;
  private int autoRefreshMillis = 0;

  protected RadxBaseConfigData(String radxConfigId, String moPubAdUnitId, int autoRefreshMillis) {
    this.radxConfigId = radxConfigId;
    this.moPubAdUnitId = moPubAdUnitId;
    this.autoRefreshMillis = autoRefreshMillis;
  }

  protected RadxBaseConfigData(JSONObject jsonObject) {
    radxConfigId = getConfigId(jsonObject);
    moPubAdUnitId = getMoPubAdUnitId(jsonObject);
    autoRefreshMillis = getAutoRefreshMillis(jsonObject);
  }

  /**
   * The three readers accept a null object and return null or 0 instead of throwing.
   */
  protected static String getConfigId(JSONObject jsonObject) {
    return jsonObject != null ? jsonObject.optString(RADX_CONFIG_ID) : null;
  }

  protected static String getMoPubAdUnitId(JSONObject jsonObject) {
    return jsonObject != null ? jsonObject.optString(MOPUB_ADUNIT_ID) : null;
  }

  protected static int getAutoRefreshMillis(JSONObject jsonObject) {
    return jsonObject != null ? jsonObject.optInt(AUTO_REFRESH_MILLIS, 0) : 0;
  }

  /**
   * Shared by the banner and video validators: both IDs must be non-empty.
   */
  protected static boolean isValid(String radxConfigId, String moPubAdUnitId) {
    return !StringUtils.isEmpty(radxConfigId) && !StringUtils.isEmpty(moPubAdUnitId);
  }

  public String getRadxConfigId() {
    return radxConfigId;
  }

  public String getMoPubAdUnitId() {
    return moPubAdUnitId;
  }

  public int getAutoRefreshMillis() {
    return autoRefreshMillis;
  }

  public RadxAdSlotType getRadxAdSlotType() {
    return radxAdSlotType;
  }
}
