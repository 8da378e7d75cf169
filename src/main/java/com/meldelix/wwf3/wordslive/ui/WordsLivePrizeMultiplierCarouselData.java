/*
 * Immutable value object carrying everything the carousel cell displays, built through an
 * AutoValue builder. The holder reads these accessors in bindPresenterData, and showProgressBar
 * decides whether progress and progressBarText are used at all.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.text.Spannable;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.AutoValue_WordsLivePrizeMultiplierCarouselData;

@AutoValue
public abstract class WordsLivePrizeMultiplierCarouselData {

    public abstract String title();
    public abstract String timeLeft();
    public abstract String multiplier();
    public abstract Spannable description();
    /**
     * Selects which branch the holder takes: true shows the bar and limits the description to two
     * lines.
     */
    public abstract boolean showProgressBar();
    /**
     * A fraction the holder multiplies by 100; for example, 0.5 becomes progress 50 on the bar.
     */
    public abstract float progress();
    public abstract String progressBarText();

    /**
     * Returns the AutoValue builder class imported from another package; build() produces the
     * immutable instance.
     */
    public static Builder builder() {
        return new AutoValue_WordsLivePrizeMultiplierCarouselData.Builder();
    }

    public abstract static class Builder {
        public abstract Builder title(String value);
        public abstract Builder timeLeft(String value);
        public abstract Builder multiplier(String value);
        public abstract Builder description(Spannable value);
        public abstract Builder showProgressBar(boolean value);
        public abstract Builder progress(float value);
        public abstract Builder progressBarText(String value);

        public abstract WordsLivePrizeMultiplierCarouselData build();
    }
}
