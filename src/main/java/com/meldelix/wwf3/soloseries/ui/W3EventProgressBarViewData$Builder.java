/*
 * Declares the fluent setters for W3EventProgressBarViewData. Each setter returns the builder so
 * calls chain, and build() produces the view data from whatever has been set. The class is
 * abstract, so only a concrete subclass can be instantiated.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Builder of W3EventProgressBarViewData; see W3EventProgressBarViewData.builder() for the defaults.
 */
public abstract class W3EventProgressBarViewData$Builder {
    public abstract W3EventProgressBarViewData$Builder progress(float progress);

    public abstract W3EventProgressBarViewData$Builder backgroundColor(int backgroundColor);

    public abstract W3EventProgressBarViewData$Builder fillColor(int fillColor);

    /**
     * levels and numLevels are set separately, and nothing in this builder ties the list length to
     * numLevels.
     */
    public abstract W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels);

    public abstract W3EventProgressBarViewData$Builder numLevels(int numLevels);

    public abstract W3EventProgressBarViewData$Builder showSegments(boolean showSegments);

    public abstract W3EventProgressBarViewData$Builder progressBarHeightDp(int progressBarHeightDp);

    public abstract W3EventProgressBarViewData$Builder title(String title);

    public abstract W3EventProgressBarViewData$Builder subtext(String subtext);

    public abstract W3EventProgressBarViewData$Builder progressCounterPosition(W3EventProgressBarViewData$ProgressCounter progressCounterPosition);

    public abstract W3EventProgressBarViewData$Builder progressCounterIcon(Bitmap progressCounterIcon);

    public abstract W3EventProgressBarViewData$Builder progressCounterMax(int progressCounterMax);

    public abstract W3EventProgressBarViewData$Builder showMysteryBoxes(boolean showMysteryBoxes);

    public abstract W3EventProgressBarViewData$Builder levelsYOffsetDp(int levelsYOffsetDp);

    /**
     * The only numeric setter taking a boxed Integer, so it alone accepts null. The other numeric
     * values are primitives and always carry a number.
     */
    public abstract W3EventProgressBarViewData$Builder progressBarRightMarginDp(Integer progressBarRightMarginDp);

    /**
     * Abstract like the setters, so the implementing subclass decides what it checks before
     * returning the view data.
     */
    public abstract W3EventProgressBarViewData build();
}
