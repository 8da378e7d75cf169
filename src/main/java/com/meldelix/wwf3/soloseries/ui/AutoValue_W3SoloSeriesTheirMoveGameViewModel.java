/*
 * Holds the twelve values of one their-move solo series game view model immutably and compares
 * them by value. The Builder collects them in boxed fields where null means unset. build() rejects
 * a builder missing any of nine required values, then hands all twelve to the private constructor.
 * The three String values are optional and may be null, which toString, equals and hashCode each
 * handle. Equality and hashing cover every field, so two models built from the same inputs are
 * equal and hash alike.
 */
package com.meldelix.wwf3.soloseries.ui;

/**
 * Value and builder of W3SoloSeriesTheirMoveGameViewModel, in the form AutoValue generates.
 */
final class AutoValue_W3SoloSeriesTheirMoveGameViewModel extends W3SoloSeriesTheirMoveGameViewModel {
    /**
     * Fields are final and set only by the constructor, so an instance never changes after
     * build().
     */
    private final long timeAvailableAt;
    private final String avatarUrl;
    private final boolean bypassAvailable;
    private final int levelIndex;
    private final int payToPlayAmount;
    private final long botUserId;
    private final String botName;
    private final boolean isGameStarted;
    private final int botScore;
    private final int playerScore;
    private final String profileFrameId;
    private final boolean isRetry;

    /**
     * Private, so instances come only from Builder.build(). build() has already ensured that none
     * of the nine values unboxed here is null.
     */
    private AutoValue_W3SoloSeriesTheirMoveGameViewModel(long timeAvailableAt, String avatarUrl, boolean bypassAvailable, int levelIndex, int payToPlayAmount, long botUserId, String botName, boolean isGameStarted, int botScore, int playerScore, String profileFrameId, boolean isRetry) {
        this.timeAvailableAt = timeAvailableAt;
        this.avatarUrl = avatarUrl;
        this.bypassAvailable = bypassAvailable;
        this.levelIndex = levelIndex;
        this.payToPlayAmount = payToPlayAmount;
        this.botUserId = botUserId;
        this.botName = botName;
        this.isGameStarted = isGameStarted;
        this.botScore = botScore;
        this.playerScore = playerScore;
        this.profileFrameId = profileFrameId;
        this.isRetry = isRetry;
    }

    /**
     * Accessors are protected to match the abstract declarations. They are what equals() reads on
     * the other object.
     */
    @Override
    protected long timeAvailableAt() {
        return timeAvailableAt;
    }

    @Override
    protected String avatarUrl() {
        return avatarUrl;
    }

    @Override
    protected boolean bypassAvailable() {
        return bypassAvailable;
    }

    @Override
    protected int levelIndex() {
        return levelIndex;
    }

    @Override
    protected int payToPlayAmount() {
        return payToPlayAmount;
    }

    @Override
    protected long botUserId() {
        return botUserId;
    }

    @Override
    protected String botName() {
        return botName;
    }

    @Override
    protected boolean isGameStarted() {
        return isGameStarted;
    }

    @Override
    protected int botScore() {
        return botScore;
    }

    @Override
    protected int playerScore() {
        return playerScore;
    }

    @Override
    protected String profileFrameId() {
        return profileFrameId;
    }

    @Override
    protected boolean isRetry() {
        return isRetry;
    }

    /**
     * Null Strings print as the word null through string concatenation, so toString never throws
     * on the optional fields.
     */
    @Override
    public String toString() {
        return "W3SoloSeriesTheirMoveGameViewModel{"
                + "timeAvailableAt=" + timeAvailableAt
                + ", " + "avatarUrl=" + avatarUrl
                + ", " + "bypassAvailable=" + bypassAvailable
                + ", " + "levelIndex=" + levelIndex
                + ", " + "payToPlayAmount=" + payToPlayAmount
                + ", " + "botUserId=" + botUserId
                + ", " + "botName=" + botName
                + ", " + "isGameStarted=" + isGameStarted
                + ", " + "botScore=" + botScore
                + ", " + "playerScore=" + playerScore
                + ", " + "profileFrameId=" + profileFrameId
                + ", " + "isRetry=" + isRetry
                + "}";
    }

    /**
     * Compares with any W3SoloSeriesTheirMoveGameViewModel through its accessors, not only with
     * this class. Another subclass holding the same values therefore counts as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(o instanceof W3SoloSeriesTheirMoveGameViewModel)) {
            return false;
        }
        W3SoloSeriesTheirMoveGameViewModel that = (W3SoloSeriesTheirMoveGameViewModel) o;
        // Primitives compare with ==. The three Strings compare with equals(), treating two nulls
        // as equal and null against a value as different.
        return this.timeAvailableAt == that.timeAvailableAt()
                && (this.avatarUrl == null ? that.avatarUrl() == null : this.avatarUrl.equals(that.avatarUrl()))
                && this.bypassAvailable == that.bypassAvailable()
                && this.levelIndex == that.levelIndex()
                && this.payToPlayAmount == that.payToPlayAmount()
                && this.botUserId == that.botUserId()
                && (this.botName == null ? that.botName() == null : this.botName.equals(that.botName()))
                && this.isGameStarted == that.isGameStarted()
                && this.botScore == that.botScore()
                && this.playerScore == that.playerScore()
                && (this.profileFrameId == null ? that.profileFrameId() == null : this.profileFrameId.equals(that.profileFrameId()))
                && this.isRetry == that.isRetry();
    }

    /**
     * Folds each field into h in declaration order: multiply by 1000003, then XOR in the field's
     * hash, letting int overflow wrap. A long is folded by XORing its high and low halves, so
     * timeAvailableAt 0x100000005 gives (int)(0x1 ^ 0x100000005) = 4. Booleans use 1231 and 1237,
     * the values Boolean.hashCode uses, and null Strings contribute 0.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (int) ((this.timeAvailableAt >>> 32) ^ this.timeAvailableAt);
        h *= 1000003;
        h ^= (this.avatarUrl == null ? 0 : this.avatarUrl.hashCode());
        h *= 1000003;
        h ^= (this.bypassAvailable ? 1231 : 1237);
        h *= 1000003;
        h ^= this.levelIndex;
        h *= 1000003;
        h ^= this.payToPlayAmount;
        h *= 1000003;
        h ^= (int) ((this.botUserId >>> 32) ^ this.botUserId);
        h *= 1000003;
        h ^= (this.botName == null ? 0 : this.botName.hashCode());
        h *= 1000003;
        h ^= (this.isGameStarted ? 1231 : 1237);
        h *= 1000003;
        h ^= this.botScore;
        h *= 1000003;
        h ^= this.playerScore;
        h *= 1000003;
        h ^= (this.profileFrameId == null ? 0 : this.profileFrameId.hashCode());
        h *= 1000003;
        h ^= (this.isRetry ? 1231 : 1237);
        return h;
    }

    /**
     * Boxed fields start null, which is how build() tells an unset value from one set to 0 or
     * false.
     */
    static final class Builder extends W3SoloSeriesTheirMoveGameViewModel.Builder {
        private Long timeAvailableAt;
        private String avatarUrl;
        private Boolean bypassAvailable;
        private Integer levelIndex;
        private Integer payToPlayAmount;
        private Long botUserId;
        private String botName;
        private Boolean isGameStarted;
        private Integer botScore;
        private Integer playerScore;
        private String profileFrameId;
        private Boolean isRetry;

        Builder() {
        }

        /**
         * Setters overwrite any earlier value, so the last call wins. Each returns this for
         * chaining.
         */
        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder timeAvailableAt(long val) {
            this.timeAvailableAt = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder avatarUrl(String val) {
            this.avatarUrl = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder bypassAvailable(boolean val) {
            this.bypassAvailable = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder levelIndex(int val) {
            this.levelIndex = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder payToPlayAmount(int val) {
            this.payToPlayAmount = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder botUserId(long val) {
            this.botUserId = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder botName(String val) {
            this.botName = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder isGameStarted(boolean val) {
            this.isGameStarted = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder botScore(int val) {
            this.botScore = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder playerScore(int val) {
            this.playerScore = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder profileFrameId(String val) {
            this.profileFrameId = val;
            return this;
        }

        @Override
        public W3SoloSeriesTheirMoveGameViewModel.Builder isRetry(boolean val) {
            this.isRetry = val;
            return this;
        }

        /**
         * Can be called repeatedly. Each call makes a new model from the builder's current values.
         */
        @Override
        public W3SoloSeriesTheirMoveGameViewModel build() {
            // Collects every missing name before failing, so one exception lists them all. For
            // example, leaving levelIndex and botScore unset yields "Missing required properties:
            // levelIndex botScore".
            String missing = "";
            if (this.timeAvailableAt == null) {
                missing += " timeAvailableAt";
            }
            if (this.bypassAvailable == null) {
                missing += " bypassAvailable";
            }
            if (this.levelIndex == null) {
                missing += " levelIndex";
            }
            if (this.payToPlayAmount == null) {
                missing += " payToPlayAmount";
            }
            if (this.botUserId == null) {
                missing += " botUserId";
            }
            if (this.isGameStarted == null) {
                missing += " isGameStarted";
            }
            if (this.botScore == null) {
                missing += " botScore";
            }
            if (this.playerScore == null) {
                missing += " playerScore";
            }
            if (this.isRetry == null) {
                missing += " isRetry";
            }
            // avatarUrl, botName and profileFrameId are never checked, so a model may be built
            // without them.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_W3SoloSeriesTheirMoveGameViewModel(this.timeAvailableAt, this.avatarUrl, this.bypassAvailable, this.levelIndex, this.payToPlayAmount, this.botUserId, this.botName, this.isGameStarted, this.botScore, this.playerScore, this.profileFrameId, this.isRetry);
        }
    }
}
