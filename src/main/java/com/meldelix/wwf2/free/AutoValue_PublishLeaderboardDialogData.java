/*
 * Collects a leaderboard, rank, user name, score and averaging flag through chained setters, and
 * builds them into the nested immutable Value typed as PublishLeaderboardDialogData. Nothing is
 * validated, so an unset rank builds as 0, an unset flag as false and unset references as null.
 * The builder can be reused: each build makes a new Value, and later setter calls leave values
 * already built unchanged.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.leaderboard.ui.PublishLeaderboardDialogData$Builder;
import com.google.auto.value.AutoValue;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.leaderboard.ui.*;
import com.meldelix.words2.leaderboard.ui.PublishLeaderboardDialogData;

/**
 * Builder implementation of PublishLeaderboardDialogData.Builder: collects the properties and builds the value.
 */
public final class AutoValue_PublishLeaderboardDialogData extends PublishLeaderboardDialogData$Builder {
    private Leaderboard leaderboard;
    private int rank;
    private String userName;
    private String score;
    private boolean isAverage;

    public AutoValue_PublishLeaderboardDialogData() {
    }

    @Override
    public PublishLeaderboardDialogData$Builder leaderboard(Leaderboard value) {
        this.leaderboard = value;
        return this;
    }

    @Override
    public PublishLeaderboardDialogData$Builder rank(int value) {
        this.rank = value;
        return this;
    }

    @Override
    public PublishLeaderboardDialogData$Builder userName(String value) {
        this.userName = value;
        return this;
    }

    @Override
    public PublishLeaderboardDialogData$Builder score(String value) {
        this.score = value;
        return this;
    }

    @Override
    public PublishLeaderboardDialogData$Builder isAverage(boolean value) {
        this.isAverage = value;
        return this;
    }

    @Override
    public PublishLeaderboardDialogData build() {
        // Passes a snapshot of the current fields; the Value keeps references to the same
        // Leaderboard and strings rather than copies.
        return new Value(leaderboard, rank, userName, score, isAverage);
    }

    /**
     * Private, so instances reach callers only as the PublishLeaderboardDialogData returned by
     * build.
     */
    private static final class Value extends PublishLeaderboardDialogData {
        private final Leaderboard leaderboard;
        private final int rank;
        private final String userName;
        private final String score;
        private final boolean isAverage;

        Value(Leaderboard leaderboard, int rank, String userName, String score, boolean isAverage) {
            this.leaderboard = leaderboard;
            this.rank = rank;
            this.userName = userName;
            this.score = score;
            this.isAverage = isAverage;
        }

        @Override
        public Leaderboard leaderboard() {
            return leaderboard;
        }

        @Override
        public int rank() {
            return rank;
        }

        @Override
        public String userName() {
            return userName;
        }

        @Override
        public String score() {
            return score;
        }

        @Override
        public boolean isAverage() {
            return isAverage;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PublishLeaderboardDialogData)) return false;
            PublishLeaderboardDialogData that = (PublishLeaderboardDialogData) o;
            // Objects.equals treats two nulls as equal and a null against a non-null as unequal,
            // so any reference property may be null; rank and isAverage are compared with ==.
            return java.util.Objects.equals(leaderboard, that.leaderboard())
                    && rank == that.rank()
                    && java.util.Objects.equals(userName, that.userName())
                    && java.util.Objects.equals(score, that.score())
                    && isAverage == that.isAverage();
        }

        @Override
        public int hashCode() {
            int h = 1;
            // Starts at 1 and, for each property in the order equals checks them, multiplies by
            // 1000003 and xors in its hash. Objects.hashCode gives 0 for null, rank contributes
            // its own value, and isAverage contributes 1231 for true or 1237 for false, the values
            // Boolean.hashCode uses.
            h = h * 1000003 ^ java.util.Objects.hashCode(leaderboard);
            h = h * 1000003 ^ rank;
            h = h * 1000003 ^ java.util.Objects.hashCode(userName);
            h = h * 1000003 ^ java.util.Objects.hashCode(score);
            h = h * 1000003 ^ (isAverage ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            return "PublishLeaderboardDialogData{"
                    + "leaderboard=" + leaderboard + ", "
                    + "rank=" + rank + ", "
                    + "userName=" + userName + ", "
                    + "score=" + score + ", "
                    + "isAverage=" + isAverage
                    + "}";
        }
    }
}
