/*
 * Fluent builder contract for the progress bar's view data: each setter returns the builder so
 * calls chain, and build() yields the W3EventProgressBarViewData; builder() hands out the concrete
 * ProgressBarViewDataBuilder.
 */
package com.meldelix.wwf3.soloseries.ui.progressbar;

import java.util.List;

public abstract class W3EventProgressBarViewData$Builder
{
    public abstract W3EventProgressBarViewData build();

    public abstract W3EventProgressBarViewData$Builder backgroundColor(int backgroundColor);

    public abstract W3EventProgressBarViewData$Builder fillColor(int fillColor);

    public abstract W3EventProgressBarViewData$Builder levels(List<W3EventProgressBarViewData$W3EventProgressBarViewLevel> levels);

    public abstract W3EventProgressBarViewData$Builder progress(float progress);
}
