/*
 * Pairs each badge case filter with the BadgeType it selects and with the string and drawable
 * resources shown for it.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.wwf3.R;

/**
 * The filters of the badge case drawer, in drawer order; DEFAULT (all badges) comes first and is
 * selected at start.
 */
public enum FilterType {
  /**
   * DEFAULT and EVENT both use the badge_null drawable, so the drawable alone does not tell those
   * two filters apart.
   */
  DEFAULT(BadgeType.ALL, R.string.profile_badges_subtitle, R.drawable.badge_null),
  WEEKLY_CHALLENGE(BadgeType.WEEKLY_CHALLENGE, R.string.gamelist_weekly_challenge, R.drawable.icon_weekly_challenge),
  SOLO_SERIES(BadgeType.SOLO_SERIES, R.string.badge_carousel_button_solo_series, R.drawable.icon_solo_series),
  EVENT(BadgeType.EVENT, R.string.events_header_title, R.drawable.badge_null);

  private final BadgeType badgeType;
  /**
   * Both are Android resource ids: badgeTextResource names a string and drawableResource a
   * drawable, and each must be resolved through a Context or Resources before display.
   */
  private final int badgeTextResource;
  private final int drawableResource;

  FilterType(BadgeType badgeType, int badgeTextResource, int drawableResource) {
    this.badgeType = badgeType;
    this.badgeTextResource = badgeTextResource;
    this.drawableResource = drawableResource;
  }

  public BadgeType getBadgeType() {
    return badgeType;
  }

  public int getBadgeTextResource() {
    return badgeTextResource;
  }

  public int getDrawableResource() {
    return drawableResource;
  }
}
