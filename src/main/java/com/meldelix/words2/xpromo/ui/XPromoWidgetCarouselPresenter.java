package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The carousel row of the cross-promo widget; its pages are the milestone cells the section hands
 * it through setPresenters.
 */
public class XPromoWidgetCarouselPresenter extends HorizontalCarouselPresenter<Void> {

    @Inject
    public XPromoWidgetCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(isTablet);
    }
}
