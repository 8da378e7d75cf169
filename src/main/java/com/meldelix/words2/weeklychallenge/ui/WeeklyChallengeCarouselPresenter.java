package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The paging carousel of the weekly challenge section; WeeklyChallengeSection fills it with one
 * goal presenter per goal.
 */
public class WeeklyChallengeCarouselPresenter extends HorizontalCarouselPresenter<Void> {

    @Inject
    public WeeklyChallengeCarouselPresenter(@Named("is_tablet") boolean isTablet) {
        super(isTablet);
    }
}
