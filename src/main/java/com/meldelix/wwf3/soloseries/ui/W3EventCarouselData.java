/*
 * Read-only accessors for one event carousel entry. Instances are made through builder(), which
 * returns a new W3EventCarouselDataBuilderImpl on every call.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.wwf2.free.W3EventCarouselDataBuilderImpl;

public abstract class W3EventCarouselData {

  public static W3EventCarouselData$Builder builder() {
    return new W3EventCarouselDataBuilderImpl();
  }

  public abstract String eventName();

  public abstract String backgroundUrl();

  public abstract String characterImageUrl();

  public abstract String title();

  public abstract String tagline();

  public abstract String nextDate();

  public abstract boolean countdown();

  public abstract boolean showProgressBar();

  public abstract W3EventProgressBarViewData progressBarData();
}
