/*
 * Maps server claim-type strings to enum constants. toClaimType scans values() and returns the
 * constant whose key equals the input exactly, case-sensitively. Any unmatched key, including
 * null, falls back to UNKNOWN.
 */
package com.meldelix.wfframework.datamodel;

import android.support.annotation.Nullable;

public enum ClaimableItem$ClaimType {
  UNKNOWN(""),
  REFERRALS("referral"),
  SOLO_SERIES_GOAL("Challenge::DefeatSoloSeriesBotGoal"),
  SCORE_EVENT("DooberEventChallenge"),
  ACHIEVEMENT("Achievement"),
  WEEKLY_CHALLENGE("WeeklyChallenge"),
  SOLO_SERIES_CHALLENGE("SoloSeriesChallenge");

  private String serverKey;

  ClaimableItem$ClaimType(final String key) {
    this.serverKey = key;
  }

  public final String getServerKey() {
    return serverKey;
  }

  @Nullable
  public static ClaimableItem$ClaimType toClaimType(final String serverKey) {
    for (final ClaimableItem$ClaimType claimType : values()) {
      if (claimType.getServerKey().equals(serverKey)) {
        return claimType;
      }
    }

    return UNKNOWN;
  }
}
