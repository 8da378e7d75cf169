/*
 * Immutable value holding what the leaderboard share dialog needs: the leaderboard, the player's
 * rank, name, score text and whether the score is an average.
 */
package com.meldelix.words2.leaderboard.ui;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.wwf2.free.AutoValue_PublishLeaderboardDialogData;

@AutoValue
public abstract class PublishLeaderboardDialogData {

    public abstract Leaderboard leaderboard();

    public abstract int rank();

    public abstract String userName();

    public abstract String score();

    public abstract boolean isAverage();

    /**
     * Each call returns a new builder instance.
     */
    public static PublishLeaderboardDialogData$Builder builder() {
        return new AutoValue_PublishLeaderboardDialogData();
    }
}
