/*
 * Concrete single-badge sync result carrying id, type, name, image name, custom attributes text
 * and user data, all forwarded unchanged to the base class constructor.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgesSyncResultBadgeSyncResult;

final class AutoValue_BadgesSyncResult_BadgeSyncResult extends BaseBadgesSyncResultBadgeSyncResult {
  AutoValue_BadgesSyncResult_BadgeSyncResult(long id, String type, String name, String image_name,
      String custom_attributes, BadgesSyncResult.BadgeUserDataSyncResult user_data) {
    super(id, type, name, image_name, custom_attributes, user_data);
  }
}
