/*
 * Concrete result that wraps one badge metadata object and passes it straight to its base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgeMetaDatasSyncResult;

final class AutoValue_BadgeMetaDatasSyncResult extends BaseBadgeMetaDatasSyncResult {
  AutoValue_BadgeMetaDatasSyncResult(BadgeMetaDatasSyncResult.BadgeMetaData data) {
    super(data);
  }
}
