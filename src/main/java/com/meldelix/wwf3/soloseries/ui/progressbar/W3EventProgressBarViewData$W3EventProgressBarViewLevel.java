/*
 * One reward level on the bar: a drawable resource for its mystery box and the progress it
 * requires, which the view turns into the spacer weight before that icon.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import android.support.annotation.DrawableRes;

import com.meldelix.wwf2.free.ProgressBarViewLevelBuilder;

public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel
{
    public static W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder builder()
    {
        return new ProgressBarViewLevelBuilder();
    }

    @DrawableRes
    public abstract int mysteryBoxDrawable();

    public abstract float progressRequired();
}
