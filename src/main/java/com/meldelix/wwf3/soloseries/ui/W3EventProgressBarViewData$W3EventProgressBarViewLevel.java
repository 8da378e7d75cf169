/*
 * Abstract value type for one level marker on an event progress bar: the progress it needs plus
 * the images and scale used to draw its mystery box.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.graphics.Bitmap;

import com.meldelix.wwf2.free.EventProgressBarViewLevelBuilder;

public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel {
    public abstract float progressRequired();
    public abstract int mysteryBoxDrawable();
    public abstract Bitmap mysteryBoxBitmap();
    public abstract float imageScale();
    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder toBuilder();
    public abstract int mysteryBoxDrawableHighRes();

    /**
     * The builder starts with imageScale 1, so that value applies unless a caller sets another.
     */
    public static W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder builder() {
        return new EventProgressBarViewLevelBuilder().imageScale(1f);
    }
}
