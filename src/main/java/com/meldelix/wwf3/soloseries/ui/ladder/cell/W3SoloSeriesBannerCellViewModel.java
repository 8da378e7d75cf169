/*
 * Abstract value type holding the banner cell's texts and image URLs. It is built through an
 * abstract Builder whose concrete implementation is returned by builder().
 */
package com.meldelix.wwf3.soloseries.ui.ladder.cell;

import com.meldelix.wwf2.free.W3SoloSeriesBannerCellViewModelBuilderImpl;

public abstract class W3SoloSeriesBannerCellViewModel
{
    public abstract String eventName();
    public abstract String comingSoon();
    /**
     * Shown in the banner's 'available' text view.
     */
    public abstract String date();
    public abstract String characterUrl();
    public abstract String backgroundUrl();

    public static Builder builder()
    {
        return new W3SoloSeriesBannerCellViewModelBuilderImpl();
    }

    public abstract static class Builder
    {
        public abstract Builder eventName(String eventName);
        public abstract Builder comingSoon(String comingSoon);
        public abstract Builder date(String date);
        public abstract Builder characterUrl(String characterUrl);
        public abstract Builder backgroundUrl(String backgroundUrl);

        public abstract W3SoloSeriesBannerCellViewModel build();
    }
}
