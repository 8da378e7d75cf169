/*
 * Rx action that hands each W3EventCarouselData it receives to
 * EventCarouselPresenter.applyCarouselData, for the presenter given to lambdaFactory$.
 */
package com.meldelix.wwf2.free;

import com.meldelix.wwf3.events.EventCarouselPresenter;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3EventCarouselData;

import rx.functions.Action1;

/**
 * Action1 made by lambdaFactory$: hands each carousel card to the event carousel presenter.
 */
public final class CarouselDataConsumer implements Action1<W3EventCarouselData> {
    private final EventCarouselPresenter instance;

    private CarouselDataConsumer(EventCarouselPresenter instance) {
        this.instance = instance;
    }

    public static Action1<W3EventCarouselData> lambdaFactory$(EventCarouselPresenter instance) {
        return new CarouselDataConsumer(instance);
    }

    @Override
    public void call(W3EventCarouselData carouselData) {
        EventCarouselPresenter.applyCarouselData(instance, carouselData);
    }
}
