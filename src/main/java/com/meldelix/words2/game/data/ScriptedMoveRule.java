/*
 * Holds one scripted move as an immutable value. Gson reads and writes it under the keys in the
 * SerializedName annotations, or code builds it through Builder. equals and hashCode compare all
 * five fields, so two rules with the same index, word, position and direction are interchangeable.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

/**
 * A rule that scripts one move of the game: the move with this index plays the word at col, row,
 * downwards or across.
 */
public final class ScriptedMoveRule {

    @SerializedName("index")
    private final int index;

    @SerializedName("word")
    private final String word;

    @SerializedName("col")
    private final int col;

    @SerializedName("row")
    private final int row;

    @SerializedName("down")
    private final boolean down;

    /**
     * Package-private, so code outside this package gets instances only through builder() or Gson.
     */
    ScriptedMoveRule(int index, String word, int col, int row, boolean down) {
        this.index = index;
        this.word = word;
        this.col = col;
        this.row = row;
        this.down = down;
    }

    public int index() {
        return index;
    }

    public String word() {
        return word;
    }

    public int col() {
        return col;
    }

    public int row() {
        return row;
    }

    public boolean down() {
        return down;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "ScriptedMoveRule{index=" + index + ", word=" + word + ", col=" + col + ", row=" + row + ", down=" + down + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScriptedMoveRule)) {
            return false;
        }
        ScriptedMoveRule that = (ScriptedMoveRule) o;
        // word may be null, and two null words count as equal.
        return index == that.index && col == that.col && row == that.row && down == that.down
                && (word == null ? that.word == null : word.equals(that.word));
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, using the multiplier 1000003. A null word
        // hashes as 0, and down hashes as 1231 or 1237, the values Boolean.hashCode uses for true
        // and false.
        int h = 1;
        h = h * 1000003 ^ index;
        h = h * 1000003 ^ (word == null ? 0 : word.hashCode());
        h = h * 1000003 ^ col;
        h = h * 1000003 ^ row;
        h = h * 1000003 ^ (down ? 1231 : 1237);
        return h;
    }

    /**
     * Fields that are never set keep Java defaults, so build() with no setter calls gives index 0,
     * a null word, col 0, row 0 and down false. Nothing is validated. The builder can be reused,
     * and each build() makes a new rule from the current values.
     */
    public static final class Builder {
        private int index;
        private String word;
        private int col;
        private int row;
        private boolean down;

        Builder() {
        }

        public Builder index(int index) {
            this.index = index;
            return this;
        }

        public Builder word(String word) {
            this.word = word;
            return this;
        }

        public Builder col(int col) {
            this.col = col;
            return this;
        }

        public Builder row(int row) {
            this.row = row;
            return this;
        }

        public Builder down(boolean down) {
            this.down = down;
            return this;
        }

        public ScriptedMoveRule build() {
            return new ScriptedMoveRule(index, word, col, row, down);
        }
    }
}
