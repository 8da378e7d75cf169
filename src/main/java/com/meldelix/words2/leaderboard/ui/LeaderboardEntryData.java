/*
 * Immutable value holder for one leaderboard row, filled through its nested Builder: callers set
 * any subset of fields, then build() hands the builder to the private constructor, which copies
 * every field across. The getters return those values unchanged, and LeaderboardEntryPresenter
 * reads them to draw the row. A field never set keeps its Java default (0, 0.0, false or null), so
 * a row built without drawableRank shows no medal.
 */
package com.meldelix.words2.leaderboard.ui;

import com.meldelix.words2.leaderboard.domain.Leaderboard;

/**
 * One row of a leaderboard: the player, their rank and score, and how the row is drawn.
 */
public final class LeaderboardEntryData {

    /**
     * Shown by the presenter as both the position text and the rank, so two tied players at 4 both
     * show "4".
     */
    private final int balancedRank;
    /**
     * Passed unchanged to the presenter as the badge image resource.
     */
    private final int drawableRank;
    private final String profilePicUrl;
    /**
     * Text the presenter shows; the numeric score below is kept alongside, and the presenter never
     * reads it.
     */
    private final String displayScore;
    private final double score;
    private final String shortDisplayName;
    private final long userId;
    private final String userInitial;
    /**
     * Drives the row's white text, its typeface choice, and whether taps open a profile.
     */
    private final boolean currentUser;
    /**
     * Returned as the row's background resource; 0 when never set.
     */
    private final int cellBackground;
    private final Leaderboard leaderboard;

    /**
     * Only Builder.build() reaches this, so every entry is a snapshot of a builder's values at
     * that moment.
     */
    private LeaderboardEntryData(Builder builder) {
        this.balancedRank = builder.balancedRank;
        this.drawableRank = builder.drawableRank;
        this.profilePicUrl = builder.profilePicUrl;
        this.displayScore = builder.displayScore;
        this.score = builder.score;
        this.shortDisplayName = builder.shortDisplayName;
        this.userId = builder.userId;
        this.userInitial = builder.userInitial;
        this.currentUser = builder.currentUser;
        this.cellBackground = builder.cellBackground;
        this.leaderboard = builder.leaderboard;
    }

    /**
     * Each call gives a fresh builder with all fields at their defaults.
     */
    public static Builder builder() {
        return new Builder();
    }

    /** Rank with ties sharing a rank. */
    public int balancedRank() {
        return balancedRank;
    }

    /** The medal drawn for the top places; 0 for none. */
    public int drawableRank() {
        return drawableRank;
    }

    public String profilePicUrl() {
        return profilePicUrl;
    }

    public String displayScore() {
        return displayScore;
    }

    public double score() {
        return score;
    }

    public String shortDisplayName() {
        return shortDisplayName;
    }

    public long userId() {
        return userId;
    }

    public String userInitial() {
        return userInitial;
    }

    public boolean currentUser() {
        return currentUser;
    }

    public int cellBackground() {
        return cellBackground;
    }

    public Leaderboard leaderboard() {
        return leaderboard;
    }

    /**
     * Mutable and chainable: every setter stores its value and returns the same builder.
     */
    public static final class Builder {
        private int balancedRank;
        private int drawableRank;
        private String profilePicUrl;
        private String displayScore;
        private double score;
        private String shortDisplayName;
        private long userId;
        private String userInitial;
        private boolean currentUser;
        private int cellBackground;
        private Leaderboard leaderboard;

        public Builder balancedRank(int balancedRank) {
            this.balancedRank = balancedRank;
            return this;
        }

        public Builder drawableRank(int drawableRank) {
            this.drawableRank = drawableRank;
            return this;
        }

        public Builder profilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
            return this;
        }

        public Builder displayScore(String displayScore) {
            this.displayScore = displayScore;
            return this;
        }

        public Builder score(double score) {
            this.score = score;
            return this;
        }

        public Builder shortDisplayName(String shortDisplayName) {
            this.shortDisplayName = shortDisplayName;
            return this;
        }

        public Builder userId(long userId) {
            this.userId = userId;
            return this;
        }

        public Builder userInitial(String userInitial) {
            this.userInitial = userInitial;
            return this;
        }

        public Builder currentUser(boolean currentUser) {
            this.currentUser = currentUser;
            return this;
        }

        public Builder cellBackground(int cellBackground) {
            this.cellBackground = cellBackground;
            return this;
        }

        public Builder leaderboard(Leaderboard leaderboard) {
            this.leaderboard = leaderboard;
            return this;
        }

        /**
         * Each call makes a new entry from the current values, and the builder stays usable, so
         * later setter calls never change entries already built.
         */
        public LeaderboardEntryData build() {
            return new LeaderboardEntryData(this);
        }
    }
}
