/*
 * Declares the builder for one level of the event progress bar; each setter returns a builder so
 * calls can be chained, and build() ends the chain with the finished level.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

/**
 * Builder of one progress bar level; imageScale starts at 1.
 */
public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder {
    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired);

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable);

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxBitmap(Bitmap mysteryBoxBitmap);

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder imageScale(float imageScale);

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawableHighRes(int mysteryBoxDrawableHighRes);

    /**
     * Yields the level made from the values set on this builder so far.
     */
    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel build();
}
