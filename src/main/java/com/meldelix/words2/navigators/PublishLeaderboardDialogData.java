/*
 * Describes one leaderboard result for the publish dialog: rank, user name, leaderboard, the score
 * as text and an average flag. builder() returns the PublishLeaderboardDialogDataBuilderImpl
 * implementation.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.wwf2.free.PublishLeaderboardDialogDataBuilderImpl;

public abstract class PublishLeaderboardDialogData {
    public static PublishLeaderboardDialogData$Builder builder() {
        return new PublishLeaderboardDialogDataBuilderImpl();
    }

    public abstract int rank();
    public abstract String userName();
    public abstract Leaderboard leaderboard();
    public abstract String score();
    public abstract boolean isAverage();
}
