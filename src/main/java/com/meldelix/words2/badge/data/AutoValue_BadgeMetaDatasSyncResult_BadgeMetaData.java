/*
 * Concrete badge metadata value that holds a list of badge sync results and a badge count, both
 * handed unchanged to the base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeMetaDatasSyncResultBadgeMetaData;

import java.util.List;

final class AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData extends BaseBadgeMetaDatasSyncResultBadgeMetaData {
  AutoValue_BadgeMetaDatasSyncResult_BadgeMetaData(List<BadgesSyncResult.BadgeSyncResult> badges,
      int num_badges) {
    super(badges, num_badges);
  }
}
