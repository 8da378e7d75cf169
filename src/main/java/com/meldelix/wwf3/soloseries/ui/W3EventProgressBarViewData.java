/*
 * Abstract value type describing an event progress bar: fill progress, colours, level markers,
 * title text, progress counter and layout offsets. Instances start from builder(), and toBuilder()
 * returns a builder for deriving a changed instance.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.EventProgressBarViewDataBuilder;

import java.util.List;

public abstract class W3EventProgressBarViewData {

    public abstract float progress();

    public abstract int backgroundColor();

    public abstract int fillColor();

    public abstract List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels();

    public abstract int numLevels();

    public abstract boolean showSegments();

    public abstract int progressBarHeightDp();

    public abstract String title();

    public abstract String subtext();

    public abstract W3EventProgressBarViewData$ProgressCounter progressCounterPosition();

    public abstract Bitmap progressCounterIcon();

    public abstract int progressCounterMax();

    public abstract boolean showMysteryBoxes();

    public abstract int levelsYOffsetDp();

    /**
     * This is a boxed Integer, unlike the other dimension fields, so it can hold null.
     */
    public abstract Integer progressBarRightMarginDp();

    public abstract W3EventProgressBarViewData$Builder toBuilder();

    /**
     * Presets the values callers need not set: numLevels -1, a 14dp bar, an empty title, the
     * DEFAULT counter position, a counter max of 100 and zero level offset.
     */
    public static W3EventProgressBarViewData$Builder builder() {
        return new EventProgressBarViewDataBuilder()
            .numLevels(-1)
            .progressBarHeightDp(14)
            .title("")
            .progressCounterPosition(W3EventProgressBarViewData$ProgressCounter.DEFAULT)
            .progressCounterMax(100)
            .levelsYOffsetDp(0);
    }
}
