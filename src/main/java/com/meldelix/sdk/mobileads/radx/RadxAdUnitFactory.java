/*
 * Builds Prebid ad units from the Radx config registered for a MoPub ad unit ID. createAdUnit
 * dispatches on the slot type to a per-type builder. Each builder looks up the entry in
 * RadxConfigData, casts it to the class that slot stores, and returns null when there is no entry.
 * The video builders also copy the configured playback parameters onto the unit. RadxConfigData
 * must be initialized first; until then every lookup gives null.
 */
package com.meldelix.sdk.mobileads.radx;

import org.prebid.mobile.AdUnit;
import org.prebid.mobile.BannerAdUnit;
import org.prebid.mobile.InterstitialAdUnit;
import org.prebid.mobile.RewardedVideoAdUnit;
import org.prebid.mobile.VideoBaseAdUnit;
import org.prebid.mobile.VideoInterstitialAdUnit;

public class RadxAdUnitFactory {

  private static final int VALID_MIN_PERCENT = 0;
  private static final int VALID_MAX_PERCENT = 100;

  /**
   * VideoBanner has no case and falls to default, so it always yields null, as does any slot whose
   * ad unit ID has no config entry.
   */
  static public AdUnit createAdUnit(RadxAdSlotType radxAdSlotType, String moPubAdUnitId) {
    switch (radxAdSlotType) {
      case Banner:
        return createBannerAdUnit(moPubAdUnitId);
      case Interstitial:
        return createInterstitialAdUnit(moPubAdUnitId);
      case VideoInterstitial:
        return createVideoInterstitialAdUnit(moPubAdUnitId);
      case Rewarded:
        return createRewardedVideoAdUnit(moPubAdUnitId);
      default:
        return null;
    }
  }

  static private AdUnit createBannerAdUnit(String moPubAdUnitId) {
    // The cast requires that the ID was configured under the banner slot; an entry of another
    // class makes it throw ClassCastException.
    RadxBannerConfigData config = (RadxBannerConfigData) RadxConfigData.getConfigData(moPubAdUnitId);
    if (config == null) {
      return null;
    }
    return new BannerAdUnit(config.getRadxConfigId(), config.getWidth(), config.getHeight());
  }

  static private AdUnit createInterstitialAdUnit(String moPubAdUnitId) {
    RadxInterstitialConfigData config = (RadxInterstitialConfigData) RadxConfigData.getConfigData(moPubAdUnitId);
    if (config == null) {
      return null;
    }
    int minWBannerSizePercent = config.getMinWidthPercent();
    int minHBannerSizePercent = config.getMinHeightPercent();

    InterstitialAdUnit interstitialAdUnit;
    // Both percentages must lie in 0..100 inclusive to be passed on. For example, 80 and 110 fails
    // on the height, so the unit is built from the config ID alone.
    if (isValidPercent(minWBannerSizePercent, minHBannerSizePercent)) {
      interstitialAdUnit = new InterstitialAdUnit(config.getRadxConfigId(), minWBannerSizePercent, minHBannerSizePercent);
    } else {
      interstitialAdUnit = new InterstitialAdUnit(config.getRadxConfigId());
    }
    return interstitialAdUnit;
  }

  static private AdUnit createVideoInterstitialAdUnit(String moPubAdUnitId) {
    VideoBaseAdUnit.Parameters parameters;

    // The same cast serves both video slot types, so the entry configured for this ID must be a
    // RadxBaseVideoConfigData.
    RadxBaseVideoConfigData config = (RadxBaseVideoConfigData) RadxConfigData.getConfigData(moPubAdUnitId);
    if (config == null) {
      return null;
    }

    VideoInterstitialAdUnit unit = new VideoInterstitialAdUnit(config.getRadxConfigId());
    parameters = createVideoBaseParameters(config);
    unit.setParameters(parameters);
    return unit;
  }

  static private AdUnit createRewardedVideoAdUnit(String moPubAdUnitId) {
    VideoBaseAdUnit.Parameters parameters;

    RadxBaseVideoConfigData config = (RadxBaseVideoConfigData) RadxConfigData.getConfigData(moPubAdUnitId);
    if (config == null) {
      return null;
    }

    RewardedVideoAdUnit unit = new RewardedVideoAdUnit(config.getRadxConfigId());
    parameters = createVideoBaseParameters(config);
    unit.setParameters(parameters);
    return unit;
  }

  /**
   * Copies each video setting unchanged, so a setting absent from the JSON reaches Prebid as null.
   * getPlacement builds a fresh Placement for each call.
   */
  static private VideoBaseAdUnit.Parameters createVideoBaseParameters(RadxBaseVideoConfigData radxConfigData) {
    VideoBaseAdUnit.Parameters videoBaseParameters = new VideoBaseAdUnit.Parameters();
    videoBaseParameters.setApi(radxConfigData.getApi());
    videoBaseParameters.setMaxBitrate(radxConfigData.getMaxBitrate());
    videoBaseParameters.setMinBitrate(radxConfigData.getMinBitrate());
    videoBaseParameters.setMaxDuration(radxConfigData.getMaxDuration());
    videoBaseParameters.setMinDuration(radxConfigData.getMinDuration());
    videoBaseParameters.setMimes(radxConfigData.getMimes());
    videoBaseParameters.setPlacement(radxConfigData.getPlacement());
    videoBaseParameters.setPlaybackMethod(radxConfigData.getPlaybackMethod());
    videoBaseParameters.setProtocols(radxConfigData.getProtocols());
    return videoBaseParameters;
  }

  static private boolean isValidPercent(int widthPercent, int heightPercent) {
    return widthPercent >= VALID_MIN_PERCENT && widthPercent <= VALID_MAX_PERCENT
        && heightPercent >= VALID_MIN_PERCENT && heightPercent <= VALID_MAX_PERCENT;
  }

}
