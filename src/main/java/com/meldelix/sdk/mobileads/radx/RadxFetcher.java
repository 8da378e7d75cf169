/*
 * Loads the Radx config into RadxConfigData. On success it points Prebid Mobile at the configured
 * host, account and optional stored auction response, then records the network ID and marks the
 * feature enabled.
 */
package com.meldelix.sdk.mobileads.radx;

import org.json.JSONObject;
import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;

public class RadxFetcher {

  /**
   * Must run after RadxConfigData.initialize succeeds, since every value is read from its static
   * getters.
   */
  static private void initializePrebidMobile() {
    PrebidMobile.setShareGeoLocation(true);
    Host.CUSTOM.setHostUrl(RadxConfigData.getRadxHost());
    PrebidMobile.setPrebidServerHost(Host.CUSTOM);
    PrebidMobile.setPrebidServerAccountId(RadxConfigData.getRadxAccountId());
    if (!StringUtils.isEmpty(RadxConfigData.getRadxStoredAuctionResponse())) {
      PrebidMobile.setStoredAuctionResponse(RadxConfigData.getRadxStoredAuctionResponse());
    }
  }

  private static boolean isEnabled = false;
  private static int clientId;

  static public boolean initialize(JSONObject radxConfigJSONObject, Integer networkId) {
    // Cleared first so a failed re-initialization reports disabled; Prebid settings applied by an
    // earlier success are not reset.
    isEnabled = false;

    boolean isSuccess = RadxConfigData.initialize(radxConfigJSONObject);
    if (isSuccess) {
      initializePrebidMobile();
      isEnabled = true;
      clientId = networkId;
    }
    return isSuccess;
  }

  public static boolean isEnabled() {
    return isEnabled;
  }

  public static String getRadxAccountId() {
    return RadxConfigData.getRadxAccountId();
  }

  public static int getClientId() {
    return clientId;
  }

}
