/*
 * Immutable value type for one Words Live cell, with AutoValue supplying the implementation,
 * equals, hashCode and the builder.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.Spannable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_WordsLiveCellData;

@AutoValue
public abstract class WordsLiveCellData {
    /**
     * The concrete builder comes from AutoValue_WordsLiveCellData, imported from another package.
     */
    public static Builder builder() {
        return new AutoValue_WordsLiveCellData.Builder();
    }

    /**
     * Returns a builder prefilled with this cell's values, for making a changed copy.
     */
    public abstract Builder toBuilder();

    public abstract WordsLiveCellState cellState();

    public abstract String cellCallOut();

    /**
     * Nullable properties may be left unset; the others must be set before build().
     */
    @Nullable
    public abstract String cellPreCallOut();

    public abstract Spannable cellCopy();

    @Nullable
    public abstract Drawable cellBackgroundImage();

    @Nullable
    public abstract Bitmap cellLogoImage();

    public abstract static class Builder {
        public abstract Builder cellState(WordsLiveCellState state);

        public abstract Builder cellCallOut(String callOutText);

        public abstract Builder cellPreCallOut(String preCallOut);

        public abstract Builder cellCopy(Spannable title);

        public abstract Builder cellBackgroundImage(Drawable background);

        public abstract Builder cellLogoImage(Bitmap logo);

        /**
         * Under AutoValue rules, this throws IllegalStateException if cellState, cellCallOut or
         * cellCopy was never set.
         */
        public abstract WordsLiveCellData build();
    }
}
