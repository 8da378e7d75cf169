/*
 * Chained builder contract for one reward level: set the mystery box drawable and the required
 * progress, then call build(); W3EventProgressBarViewLevel.builder() supplies the concrete
 * ProgressBarViewLevelBuilder.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

public abstract class W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder
{
    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel build();

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder mysteryBoxDrawable(int mysteryBoxDrawable);

    public abstract W3EventProgressBarViewData$W3EventProgressBarViewLevel$Builder progressRequired(float progressRequired);
}
