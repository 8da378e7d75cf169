/*
 * Maps each state to an int code and back, using a read-only lookup map filled once in the static
 * block after the constants exist.
 */
package com.meldelix.wfframework.badge.datamodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public enum BadgeFtueState {
  INVALID(-1),
  UNSEEN(0),
  BADGE_SECTION_SEEN(1),
  BADGE_CASE_SEEN(2);

  private static final Map<Integer, BadgeFtueState> valueMap;

  static {
    Map<Integer, BadgeFtueState> badgeFtueStateHashMap = new HashMap<>();
    for (BadgeFtueState b : BadgeFtueState.values()) {
      badgeFtueStateHashMap.put(b.getValue(), b);
    }
    valueMap = Collections.unmodifiableMap(badgeFtueStateHashMap);
  }

  private final int mValue;

  BadgeFtueState(int value) {
    mValue = value;
  }

  public final int getValue() {
    return mValue;
  }

  /**
   * Unknown codes fall back to INVALID rather than null: fromValue(7) returns INVALID,
   * fromValue(1) returns BADGE_SECTION_SEEN.
   */
  public static BadgeFtueState fromValue(int value) {
    BadgeFtueState state = valueMap.get(value);
    if (state == null) {
      state = INVALID;
    }
    return state;
  }
}
