/*
 * Builds immutable PublishLeaderboardDialogData values. Five setters store into plain fields and
 * return the builder for chaining. build wraps the current values in a private nested Value, which
 * implements the accessors and value-based equals, hashCode and toString. build checks nothing, so
 * any property may be left unset.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.navigators.PublishLeaderboardDialogData$Builder;
import com.meldelix.words2.leaderboard.domain.Leaderboard;
import com.meldelix.words2.navigators.*;
import com.meldelix.words2.navigators.PublishLeaderboardDialogData;

/**
 * Builder implementation of PublishLeaderboardDialogData.Builder: collects the properties and builds the value.
 */
public final class PublishLeaderboardDialogDataBuilderImpl extends PublishLeaderboardDialogData$Builder {
    /**
     * Fields left unset keep Java defaults. A build without rank or isAverage therefore yields
     * rank 0 and isAverage false, and unset userName, leaderboard and score stay null.
     */
    private int rank;
    private String userName;
    private Leaderboard leaderboard;
    private String score;
    private boolean isAverage;

    public PublishLeaderboardDialogDataBuilderImpl() {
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
    public PublishLeaderboardDialogData$Builder leaderboard(Leaderboard value) {
        this.leaderboard = value;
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
        // Each call makes a new Value from the fields as they stand, so later setter calls leave
        // values already built unchanged.
        return new Value(rank, userName, leaderboard, score, isAverage);
    }

    /**
     * Private, so callers see only the PublishLeaderboardDialogData type.
     */
    private static final class Value extends PublishLeaderboardDialogData {
        private final int rank;
        private final String userName;
        private final Leaderboard leaderboard;
        private final String score;
        private final boolean isAverage;

        Value(int rank, String userName, Leaderboard leaderboard, String score, boolean isAverage) {
            this.rank = rank;
            this.userName = userName;
            this.leaderboard = leaderboard;
            this.score = score;
            this.isAverage = isAverage;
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
        public Leaderboard leaderboard() {
            return leaderboard;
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
            // Any PublishLeaderboardDialogData is compared through its accessors, not only
            // instances of this Value.
            if (!(o instanceof PublishLeaderboardDialogData)) return false;
            PublishLeaderboardDialogData that = (PublishLeaderboardDialogData) o;
            // Objects.equals makes each reference pair null-safe: two nulls match, while a null
            // and a non-null don't. Leaderboard equality follows Leaderboard's own equals.
            return rank == that.rank()
                    && java.util.Objects.equals(userName, that.userName())
                    && java.util.Objects.equals(leaderboard, that.leaderboard())
                    && java.util.Objects.equals(score, that.score())
                    && isAverage == that.isAverage();
        }

        @Override
        public int hashCode() {
            // Each field is folded in with h = h * 1000003 ^ value, where * binds before ^. Nulls
            // hash to 0 through Objects.hashCode, and isAverage adds 1231 for true or 1237 for
            // false, as Boolean.hashCode does. With rank 0, h is 1000003 after the first step.
            int h = 1;
            h = h * 1000003 ^ rank;
            h = h * 1000003 ^ java.util.Objects.hashCode(userName);
            h = h * 1000003 ^ java.util.Objects.hashCode(leaderboard);
            h = h * 1000003 ^ java.util.Objects.hashCode(score);
            h = h * 1000003 ^ (isAverage ? 1231 : 1237);
            return h;
        }

        @Override
        public String toString() {
            // Null fields print as the word null, and leaderboard prints through its own toString.
            return "PublishLeaderboardDialogData{"
                    + "rank=" + rank + ", "
                    + "userName=" + userName + ", "
                    + "leaderboard=" + leaderboard + ", "
                    + "score=" + score + ", "
                    + "isAverage=" + isAverage
                    + "}";
        }
    }
}
