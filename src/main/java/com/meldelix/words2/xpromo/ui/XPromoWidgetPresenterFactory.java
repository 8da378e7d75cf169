package com.meldelix.words2.xpromo.ui;

import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Makes one cross-promo cell for a milestone at a given place in the carousel.
 */
public final class XPromoWidgetPresenterFactory {
    private final Provider<XPromoManager> promoManagerProvider;

    @Inject
    public XPromoWidgetPresenterFactory(Provider<XPromoManager> promoManagerProvider) {
        this.promoManagerProvider = promoManagerProvider;
    }

    public XPromoWidgetPresenter create(XPromoMilestone milestone, int position) {
        return new XPromoWidgetPresenter(promoManagerProvider.get(), milestone, position);
    }
}
