package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;

import javax.inject.Inject;
import javax.inject.Named;

public class BadgeCaseCarouselPresenter extends HorizontalCarouselPresenter
{
    /**
     * Ties this presenter to BadgeCaseCarouselViewHolder; the tablet flag goes to the base
     * carousel.
     */
    @Inject
    public BadgeCaseCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(BadgeCaseCarouselViewHolder.class, isTablet);
    }
}
