/*
 * Concrete sync result that holds a list of badge results and passes it to its base class.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.wwf2.free.BaseBadgesSyncResult;

import java.util.List;

final class AutoValue_BadgesSyncResult extends BaseBadgesSyncResult {
  AutoValue_BadgesSyncResult(List<BadgesSyncResult.BadgeSyncResult> badges) {
    super(badges);
  }
}
