package com.meldelix.wwf3.fastmode.ui;

/**
 * Enumeration to detail different fast play levels of compatibility between users
 */
public enum FastModeUserCompatibility {
  /**
   * Reordering these constants changes their ordinal values.
   */
  FAST_MODE_COMPATIBLE,
  FAST_MODE_INCOMPATIBLE,
  FAST_MODE_SUGGEST_UPGRADE,
  FAST_MODE_DOES_NOT_SUPPORT;
}
