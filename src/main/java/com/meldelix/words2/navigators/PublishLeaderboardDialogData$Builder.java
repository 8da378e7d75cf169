/*
 * Abstract fluent builder for PublishLeaderboardDialogData. Each setter returns the builder so the
 * five values (rank, user name, leaderboard, score, average flag) can be chained before build.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.leaderboard.domain.Leaderboard;

/**
 * Builder of PublishLeaderboardDialogData: set each property, then build.
 */
public abstract class PublishLeaderboardDialogData$Builder {
    public abstract PublishLeaderboardDialogData$Builder rank(int value);

    public abstract PublishLeaderboardDialogData$Builder userName(String value);

    public abstract PublishLeaderboardDialogData$Builder leaderboard(Leaderboard value);

    public abstract PublishLeaderboardDialogData$Builder score(String value);

    public abstract PublishLeaderboardDialogData$Builder isAverage(boolean value);

    public abstract PublishLeaderboardDialogData build();
}
