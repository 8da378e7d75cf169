package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.HorizontalCarouselPresenter;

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

    /**
     * The number of carousel cells; the badge case shows the carousel only when there are any.
     */
    public int getItemCount() {
        return presenters.size();
    }
}
