/*
 * Fluent setter contract for W3EventCarouselData: each setter returns the builder so calls chain,
 * and build produces the finished value. The concrete builder comes from
 * W3EventCarouselData.builder().
 */
package com.meldelix.wwf3.soloseries.ui;

public abstract class W3EventCarouselData$Builder {

    public abstract W3EventCarouselData$Builder eventName(String eventName);

    public abstract W3EventCarouselData$Builder backgroundUrl(String backgroundUrl);

    public abstract W3EventCarouselData$Builder characterImageUrl(String characterImageUrl);

    public abstract W3EventCarouselData$Builder title(String title);

    public abstract W3EventCarouselData$Builder tagline(String tagline);

    public abstract W3EventCarouselData$Builder nextDate(String nextDate);

    public abstract W3EventCarouselData$Builder countdown(boolean countdown);

    public abstract W3EventCarouselData$Builder showProgressBar(boolean showProgressBar);

    public abstract W3EventCarouselData$Builder progressBarData(W3EventProgressBarViewData progressBarViewData);

    /**
     * Returns the carousel data carrying whatever the setters above were given.
     */
    public abstract W3EventCarouselData build();
}
