/*
 * Maps badge types to int codes and to server key strings, with case-insensitive key lookup. The
 * static block runs after all constants are built, so it can fill the read-only value map, key map
 * and valid-type list from values(); lookups that miss return INVALID instead of null.
 */
package com.meldelix.wfframework.badge.datamodel;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum BadgeType {
  /**
   * Its empty key means fromServerKey("") matches this entry directly.
   */
  INVALID(0,""),
  WEEKLY_CHALLENGE(1, "WeeklyChallenge"),
  SOLO_SERIES(2, "SoloSeriesChallenge"),
  EVENT(3, "EventChallenge"),
  // Filter value: matches badges of every type.
  ALL(4, "All"),
  GROUP(5, "Group"),
  GROUP_MEMBER(6, "GroupMember"),
  // The main badge of a challenge (the facepile shows who holds it); the server key is chosen here.
  PRIMARY(7, "Primary");

  private static final Map<Integer, BadgeType> valueMap;
  private static final Map<String, BadgeType> serverKeyMap;
  private static final List<BadgeType> validBadgeTypes;

  static {
    Map<Integer, BadgeType> badgeTypeHashMap = new HashMap<>();
    for (BadgeType b : BadgeType.values()) {
      badgeTypeHashMap.put(b.getValue(), b);
    }
    valueMap = Collections.unmodifiableMap(badgeTypeHashMap);
    serverKeyMap = Collections.unmodifiableMap(buildServerKeyMap());
    validBadgeTypes = Collections.unmodifiableList(buildValidBadgeTypes());
  }

  /**
   * Set only by the constructor.
   */
  private int mValue;
  private String mServerKey;

  BadgeType(int value, @NonNull String serverKey) {
    mServerKey = serverKey;
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }

  /**
   * Keys are lowercased on both sides, so "GROUPMEMBER" and "groupMember" both return
   * GROUP_MEMBER; serverKey must be non-null because toLowerCase is called on it.
   */
  public static BadgeType fromServerKey(String serverKey) {
    BadgeType badgeType = serverKeyMap.get(serverKey.toLowerCase());
    if (badgeType == null) {
      badgeType = INVALID;
    }
    return badgeType;
  }

  /**
   * fromValue(9) returns INVALID, fromValue(5) returns GROUP.
   */
  public static BadgeType fromValue(int value) {
    BadgeType badgeType = valueMap.get(value);
    if (badgeType == null) {
      badgeType = INVALID;
    }
    return badgeType;
  }

  /**
   * Every constant except INVALID, in declaration order and including the ALL filter value; the
   * list is unmodifiable.
   */
  public static List<BadgeType> getValidBadgeTypes() {
    return validBadgeTypes;
  }

  private static HashMap<String, BadgeType> buildServerKeyMap() {
    HashMap<String, BadgeType> tempServerKeyMap = new HashMap<>();
    for (BadgeType b : BadgeType.values()) {
      tempServerKeyMap.put(b.mServerKey.toLowerCase(), b);
    }
    return tempServerKeyMap;
  }

  private static List<BadgeType> buildValidBadgeTypes() {
    List<BadgeType> tempValidBadgeTypes = new ArrayList<>();
    for (BadgeType b : values()) {
      if (b != INVALID) {
        tempValidBadgeTypes.add(b);
      }
    }
    return tempValidBadgeTypes;
  }
}
