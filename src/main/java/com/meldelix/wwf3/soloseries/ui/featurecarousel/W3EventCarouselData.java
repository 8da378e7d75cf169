/*
 * Describes one feature-carousel cell as a set of abstract accessors: display texts, two image
 * URLs, a flag for the progress bar, a flag for the countdown clock, the progress-bar data and a
 * drawable id for the mystery box. builder() returns a W3EventCarouselDataBuilder as the concrete
 * Builder, and callers set each property on it before calling build().
 */
package com.meldelix.wwf3.soloseries.ui.featurecarousel;

import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;

import com.meldelix.wwf2.free.W3EventCarouselDataBuilder;
import com.meldelix.wwf3.soloseries.ui.progressbar.W3EventProgressBarViewData;

public abstract class W3EventCarouselData
{
    public abstract String title();
    public abstract String eventName();
    /**
     * May be null; the use case leaves it null whenever the progress bar is shown, because the
     * view then hides the tagline.
     */
    @Nullable
    public abstract String tagline();
    public abstract String characterImageUrl();
    public abstract String backgroundUrl();
    public abstract boolean showProgressBar();
    public abstract String nextDate();
    public abstract boolean countdown();
    public abstract W3EventProgressBarViewData progressBarData();
    /**
     * Must be a drawable resource id, since the view holder side treats it as one.
     */
    @DrawableRes
    public abstract int mysteryBoxResourceId();

    public static Builder builder()
    {
        return new W3EventCarouselDataBuilder();
    }

    public static abstract class Builder
    {
        public abstract Builder title(String text);

        public abstract Builder eventName(String text);

        public abstract Builder tagline(String text);

        public abstract Builder characterImageUrl(String url);

        public abstract Builder backgroundUrl(String url);

        public abstract Builder showProgressBar(boolean showProgressBar);

        public abstract Builder nextDate(String nextDate);

        public abstract Builder countdown(boolean hasCountdown);

        public abstract Builder progressBarData(W3EventProgressBarViewData data);

        public abstract Builder mysteryBoxResourceId(@DrawableRes int resourceId);

        public abstract W3EventCarouselData build();
    }
}
