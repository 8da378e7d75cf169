/*
 * Parses one banner entry from the Radx JSON config. create reads the config ID, MoPub ad unit ID
 * and size, and validates them. It then checks the current RadxConfigData singleton for an
 * existing entry with that ad unit ID. Only then does it call the private constructor, which tags
 * the result with the Banner slot type.
 */
package com.meldelix.sdk.mobileads.radx;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import org.json.JSONObject;

public class RadxBannerConfigData extends RadxBaseConfigData {

  private static final String WIDTH = "width";
  private static final String HEIGHT = "height";

  private int width;
  private int height;

  public static RadxBannerConfigData create(JSONObject jsonObject) {
    String radxConfigId = getConfigId(jsonObject);
    String moPubAdUnitId = getMoPubAdUnitId(jsonObject);
    // A missing width or height defaults to 0, which isValid rejects, so both keys are effectively
    // required.
    int width = jsonObject.optInt(WIDTH, 0);
    int height = jsonObject.optInt(HEIGHT, 0);

    if (isValid(radxConfigId, moPubAdUnitId, width, height)) {
      if (RadxConfigData.hasRadxConfig(moPubAdUnitId)) {
        AdLog.e(AdEvent.LOG_TAG, "Failed to instantiate RadxBannerConfigData with duplicate MoPub adunit entry");
        return null;
      }
    } else {
      AdLog.e(AdEvent.LOG_TAG, "Failed to instantiate RadxBannerConfigData with invalid banner config data.");
      return null;
    }

    // Auto-refresh is optional and is 0 when the key is absent.
    int autoRefreshMillis = getAutoRefreshMillis(jsonObject);
    return new RadxBannerConfigData(radxConfigId, moPubAdUnitId, autoRefreshMillis, width, height);
  }

  private RadxBannerConfigData(String radxConfigId, String moPubAdUnitId, int autoRefreshMillis, int width, int height) {
    super(radxConfigId, moPubAdUnitId, autoRefreshMillis);

    radxAdSlotType = RadxAdSlotType.Banner;
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  /**
   * Adds to the base ID check the rule that both dimensions are strictly positive; for example,
   * 320 by 0 fails.
   */
  private static boolean isValid(String radxConfigId, String moPubAdUnitId, int width, int height) {
    return RadxBaseConfigData.isValid(radxConfigId, moPubAdUnitId) && width > 0 && height > 0;
  }

}
