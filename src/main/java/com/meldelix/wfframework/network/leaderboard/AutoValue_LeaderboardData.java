/*
 * Concrete LeaderboardData that the JSON adapter builds on read; it passes all five parsed values
 * unchanged to the AbstractLeaderboardData constructor.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wwf2.free.AbstractLeaderboardData;

import java.util.List;

final class AutoValue_LeaderboardData extends AbstractLeaderboardData {

  AutoValue_LeaderboardData(
      final List<LeaderboardData$Leader> leaders,
      final List<Object> divisions,
      final int size,
      final String resetAt,
      final int resetAtTimestamp) {
    super(leaders, divisions, size, resetAt, resetAtTimestamp);
  }
}
