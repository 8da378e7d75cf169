/*
 * Rx mapping function that turns each ScoreEventChallengeController into a W3EventCarouselData by
 * calling EventCarouselDataUseCase.buildCarouselData with the use case captured at creation.
 */
package com.meldelix.wwf2.free;

import com.meldelix.words2.eventchallenge.ScoreEventChallengeController;
import com.meldelix.wwf3.events.EventCarouselDataUseCase;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3EventCarouselData;

import rx.functions.Func1;

/**
 * Func1 made by lambdaFactory$: turns the updated score event challenge into a carousel card.
 */
public final class CarouselDataMapper implements Func1<ScoreEventChallengeController, W3EventCarouselData> {
    private final EventCarouselDataUseCase instance;

    private CarouselDataMapper(EventCarouselDataUseCase instance) {
        this.instance = instance;
    }

    public static Func1<ScoreEventChallengeController, W3EventCarouselData> lambdaFactory$(EventCarouselDataUseCase instance) {
        return new CarouselDataMapper(instance);
    }

    @Override
    public W3EventCarouselData call(ScoreEventChallengeController scoreEventChallenge) {
        return EventCarouselDataUseCase.buildCarouselData(instance, scoreEventChallenge);
    }
}
