/*
 * Holds one rule for the tile bag: a nullable flag and a list of letter strings, read from and
 * written to JSON under the keys "first" and "letters". Instances come from the Builder, whose
 * build() passes its two fields to the package-private constructor. The list is stored as given,
 * not copied. equals and hashCode both compare the two fields and treat null as equal only to
 * null, so rules built from equal values match.
 */
package com.meldelix.words2.game.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A rule that fixes the letters the tile bag hands out, in order. With first set, the fixed letters
 * come before any drawn from the normal bag.
 */
public final class FixedTileBagRule {

    /**
     * Boxed Boolean, so a rule without this key keeps null, which is distinct from false.
     */
    @SerializedName("first")
    private final Boolean first;

    @SerializedName("letters")
    private final List<String> letters;

    /**
     * Package-private, so code outside this package goes through builder().
     */
    FixedTileBagRule(Boolean first, List<String> letters) {
        this.first = first;
        this.letters = letters;
    }

    public Boolean first() {
        return first;
    }

    public List<String> letters() {
        return letters;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "FixedTileBagRule{first=" + first + ", letters=" + letters + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FixedTileBagRule)) {
            return false;
        }
        FixedTileBagRule that = (FixedTileBagRule) o;
        return (first == null ? that.first == null : first.equals(that.first))
                && (letters == null ? that.letters == null : letters.equals(that.letters));
    }

    @Override
    public int hashCode() {
        int h = 1;
        // A null field adds 0 here, in line with equals treating two nulls as equal.
        h = h * 1000003 ^ (first == null ? 0 : first.hashCode());
        h = h * 1000003 ^ (letters == null ? 0 : letters.hashCode());
        return h;
    }

    public static final class Builder {
        private Boolean first;
        private List<String> letters;

        Builder() {
        }

        public Builder first(Boolean first) {
            this.first = first;
            return this;
        }

        public Builder letters(List<String> letters) {
            this.letters = letters;
            return this;
        }

        /**
         * Each call makes a new rule, but every rule built from this builder shares the same
         * letters list reference.
         */
        public FixedTileBagRule build() {
            return new FixedTileBagRule(first, letters);
        }
    }
}
