/*
 * Holds one comms channel entry: its image, redirect, targeting rules and an optional time window,
 * all fixed at construction. Equality and hashing use only commChannelId, so two entries with the
 * same ID but different content compare equal.
 */
package com.meldelix.words2.commschannel.domain;

import java.util.List;

public class CommsChannelData {
  public final String commChannelId;
  public final String imageUrl;
  public final String redirectDisplay;
  public final String redirectUrl;
  public final boolean showForPayer;
  public final int minAppVersion;
  public final String cellBehavior;
  public final String cellScheduling;
  public final int minOs;
  public final List<String> allowedGeos;
  public final List<String> deviceLanguages;
  public final List<String> enabledLanguages;
  /**
   * -1 means no bound: CommsChannelManager treats a start of -1 as already started and an end of
   * -1 as never ending.
   */
  public final long startTimeMillis;
  public final long endTimeMillis;

  public CommsChannelData(String commChannelId, String imageUrl, String redirectDisplay, String redirectUrl, boolean showForPayer, int minAppVersion, String cellBehavior, String cellScheduling, int minOs) {
    // Form used for the base channel: the geo and language lists are null and both times are -1,
    // so the time window is open.
    this(commChannelId, imageUrl, redirectDisplay, redirectUrl, showForPayer, minAppVersion, cellBehavior, cellScheduling, minOs, null, null, null, -1L, -1L);
  }

  public CommsChannelData(String commChannelId, String imageUrl, String redirectDisplay, String redirectUrl, boolean showForPayer, int minAppVersion, String cellBehavior, String cellScheduling, int minOs, List<String> allowedGeo, List<String> deviceLanguages, List<String> enabledLanguages, long startTimeMillis, long endTimeMillis) {
    this.commChannelId = commChannelId;
    this.imageUrl = imageUrl;
    this.redirectDisplay = redirectDisplay;
    this.redirectUrl = redirectUrl;
    this.showForPayer = showForPayer;
    this.minAppVersion = minAppVersion;
    this.cellBehavior = cellBehavior;
    this.cellScheduling = cellScheduling;
    this.minOs = minOs;
    this.allowedGeos = allowedGeo;
    this.deviceLanguages = deviceLanguages;
    this.enabledLanguages = enabledLanguages;
    this.startTimeMillis = startTimeMillis;
    this.endTimeMillis = endTimeMillis;
  }

  @Override
  public boolean equals(Object other) {
    // Compares IDs only; the receiver's commChannelId must be non-null because it is dereferenced,
    // while a non-CommsChannelData or null argument gives false.
    return other != null && other instanceof CommsChannelData ? this.commChannelId.equals(((CommsChannelData) other).commChannelId) : false;
  }

  @Override
  public int hashCode() {
    // With a null ID the identity hash is used, so such an object hashes only like itself.
    return commChannelId != null ? commChannelId.hashCode() : super.hashCode();
  }
}
