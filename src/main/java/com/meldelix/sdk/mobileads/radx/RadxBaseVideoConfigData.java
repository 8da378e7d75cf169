/*
 * Parses the video settings that the ad unit factory reads for the video interstitial and rewarded
 * slots. The constructor lets the base class read the common IDs and then reads each video option.
 * An option whose key is absent leaves its field null. Integer arrays are wrapped element by
 * element into Prebid Signals objects. The static isValid performs the same ID and duplicate
 * checks the banner factory does inline.
 */
package com.meldelix.sdk.mobileads.radx;

import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.prebid.mobile.Signals.Api;
import org.prebid.mobile.Signals.Placement;
import org.prebid.mobile.Signals.PlaybackMethod;
import org.prebid.mobile.Signals.Protocols;

public class RadxBaseVideoConfigData extends RadxBaseConfigData {
  private static final String API = "api";
  private static final String MAX_BITRATE = "max_bitrate";
  private static final String MIN_BITRATE = "min_bitrate";
  private static final String MAX_DURATION = "max_duration";
  private static final String MIN_DURATION = "min_duration";
  private static final String MIMES = "mimes";
  private static final String PLACEMENT = "placement";
  private static final String PLAYBACK_METHODS = "playback_method";
  private static final String PROTOCOLS = "protocols";

  /**
   * Boxed Integers and lists stay null when unset, which is how an absent option is kept apart
   * from a configured 0.
   */
  private List<Api> api;
  private Integer maxBitrate;
  private Integer minBitrate;
  private Integer maxDuration;
  private Integer minDuration;
  private List<String> mimes;
  private Integer placement;
  private List<PlaybackMethod> playbackMethod;
  private List<Protocols> protocols;

  /**
   * The object must be non-null: the base readers tolerate null, but the optJSONArray calls below
   * do not.
   */
  protected RadxBaseVideoConfigData(JSONObject jsonObject) {
    super(jsonObject);

    // optJSONArray gives null for a missing or non-array value, and jsonArrayToIntegerArray passes
    // that null through, so api stays null. An unreadable element truncates the list at that
    // point.
    List<Integer> apiInts = JsonUtils.jsonArrayToIntegerArray(jsonObject.optJSONArray(API));
    if (apiInts != null) {
      api = buildApiParameter(apiInts);
    }
    maxBitrate = JsonUtils.optInteger(jsonObject, MAX_BITRATE);
    minBitrate = JsonUtils.optInteger(jsonObject, MIN_BITRATE);
    maxDuration = JsonUtils.optInteger(jsonObject, MAX_DURATION);
    minDuration = JsonUtils.optInteger(jsonObject, MIN_DURATION);
    mimes = JsonUtils.jsonArrayToStringArray(jsonObject.optJSONArray(MIMES));
    // Stored as a raw Integer and wrapped into a Placement only when getPlacement is called,
    // producing a new object each time.
    placement = JsonUtils.optInteger(jsonObject, PLACEMENT);

    // The same local list is reused for playback methods and then protocols; each is converted
    // only if its array was present.
    List<Integer> qJsonIntArray = JsonUtils.jsonArrayToIntegerArray(jsonObject.optJSONArray(PLAYBACK_METHODS));
    if (qJsonIntArray != null) {
      playbackMethod = buildPlaybackMethodParameter(qJsonIntArray);
    }

    qJsonIntArray = JsonUtils.jsonArrayToIntegerArray(jsonObject.optJSONArray(PROTOCOLS));
    if (qJsonIntArray != null) {
      protocols = buildProtocolsParameter(qJsonIntArray);
    }
  }

  /**
   * Wraps each integer in order; for example, [3, 5] becomes two Api objects built from 3 and 5.
   * The playback and protocol builders follow the same pattern with their own Signals type.
   */
  private static List<Api> buildApiParameter(List<Integer> apiInts) {
    List<Api> apis = new ArrayList<>();
    for (Integer apiInt : apiInts) {
      Api api = new Api(apiInt);
      apis.add(api);
    }
    return apis;
  }

  private static List<PlaybackMethod> buildPlaybackMethodParameter(List<Integer> playbackMethodInts) {
    List<PlaybackMethod> playbackMethods = new ArrayList<>();
    for (Integer playbackMethodInt : playbackMethodInts) {
      PlaybackMethod playbackMethod = new PlaybackMethod(playbackMethodInt);
      playbackMethods.add(playbackMethod);
    }
    return playbackMethods;
  }

  private static List<Protocols> buildProtocolsParameter(List<Integer> protocolsInts) {
    List<Protocols> protocolsList = new ArrayList<>();
    for (Integer protocolsInt : protocolsInts) {
      Protocols protocols = new Protocols(protocolsInt);
      protocolsList.add(protocols);
    }
    return protocolsList;
  }

  /**
   * Returns true only when both IDs are non-empty and the current RadxConfigData singleton holds
   * no entry for the MoPub ID. Each failure is logged with the slot key.
   */
  protected static boolean isValid(JSONObject jsonObject, RadxAdSlotType radxAdSlotType) {
    String radxConfigId = getConfigId(jsonObject);
    String moPubAdUnitId = getMoPubAdUnitId(jsonObject);
    if (RadxBaseConfigData.isValid(radxConfigId, moPubAdUnitId)) {
      if (RadxConfigData.hasRadxConfig(moPubAdUnitId)) {
        AdLog.e(AdEvent.LOG_TAG, "Duplicate MoPub ad unit id for " + radxAdSlotType.getKey());
        return false;
      } else {
        return true;
      }
    } else {
      AdLog.e(AdEvent.LOG_TAG, "Invalid Radx JSON config for " + radxAdSlotType.getKey());
      return false;
    }
  }

  public List<Api> getApi() {
    return api;
  }

  public Integer getMaxBitrate() {
    return maxBitrate;
  }

  public Integer getMinBitrate() {
    return minBitrate;
  }

  public Integer getMaxDuration() {
    return maxDuration;
  }

  public Integer getMinDuration() {
    return minDuration;
  }

  public List<String> getMimes() {
    return mimes;
  }

  public Placement getPlacement() {
    return placement != null ? new Placement(placement) : null;
  }

  public List<PlaybackMethod> getPlaybackMethod() {
    return playbackMethod;
  }

  public List<Protocols> getProtocols() {
    return protocols;
  }
}
