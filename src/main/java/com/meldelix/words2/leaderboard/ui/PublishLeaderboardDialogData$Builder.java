/*
 * Abstract builder for PublishLeaderboardDialogData: each setter returns the builder so calls
 * chain, and build() produces the value.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.Leaderboard;

public abstract class PublishLeaderboardDialogData$Builder {
    public abstract PublishLeaderboardDialogData$Builder leaderboard(Leaderboard leaderboard);

    public abstract PublishLeaderboardDialogData$Builder rank(int rank);

    public abstract PublishLeaderboardDialogData$Builder userName(String userName);

    /**
     * Score is taken as text rather than a number, while rank is an int.
     */
    public abstract PublishLeaderboardDialogData$Builder score(String score);

    public abstract PublishLeaderboardDialogData$Builder isAverage(boolean isAverage);

    public abstract PublishLeaderboardDialogData build();
}
