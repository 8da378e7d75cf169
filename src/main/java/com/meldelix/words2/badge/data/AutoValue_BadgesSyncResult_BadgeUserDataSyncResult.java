/*
 * Concrete user-data sync result that holds one unique id and forwards it to its base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgesSyncResultBadgeUserDataSyncResult;

final class AutoValue_BadgesSyncResult_BadgeUserDataSyncResult extends BaseBadgesSyncResultBadgeUserDataSyncResult {
  AutoValue_BadgesSyncResult_BadgeUserDataSyncResult(String unique_id) {
    super(unique_id);
  }
}
