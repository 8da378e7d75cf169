package com.meldelix.wwf3.watchtoearn.domain;

/**
 * Where a watch-to-earn button is surfaced. The constant names are the ones the callers use
 * (b is the reward drawer's daily drip mystery box cell).
 */
public enum WatchToEarnSurfacingLocation {
  DAILY_LOGIN_BONUS_DRAWER,
  b
}
