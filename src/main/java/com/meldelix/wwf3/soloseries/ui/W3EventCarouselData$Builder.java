package com.meldelix.wwf3.soloseries.ui;

/**
 * Setters return the builder so calls can be chained; build() creates the W3EventCarouselData from
 * the values set so far.
 */
public abstract class W3EventCarouselData$Builder {

    public abstract W3EventCarouselData$Builder eventName(String s);

    public abstract W3EventCarouselData$Builder backgroundUrl(String s);

    public abstract W3EventCarouselData$Builder characterImageUrl(String s);

    public abstract W3EventCarouselData$Builder title(String s);

    public abstract W3EventCarouselData$Builder tagline(String s);

    public abstract W3EventCarouselData$Builder nextDate(String s);

    public abstract W3EventCarouselData$Builder countdown(boolean b);

    public abstract W3EventCarouselData$Builder showProgressBar(boolean b);

    public abstract W3EventCarouselData$Builder progressBarData(W3EventProgressBarViewData progressBarViewData);

    public abstract W3EventCarouselData build();
}
