/*
 * Concrete leader entry that the JSON adapter builds; it hands member, score and rank unchanged to
 * the AbstractLeaderboardDataLeader constructor.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wwf2.free.AbstractLeaderboardDataLeader;

final class AutoValue_LeaderboardData_Leader extends AbstractLeaderboardDataLeader {

  AutoValue_LeaderboardData_Leader(
      final long member,
      final double score,
      final Long rank) {
    super(member, score, rank);
  }
}
