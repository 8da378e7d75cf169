/*
 * Presents the feature carousel as a horizontal auto-rotating list, taking its rotation interval
 * from W3FeatureCarouselEOSConfig. It listens on the event bus so that a user swipe pauses
 * automatic rotation and the end of the swipe restarts it. It also records which game-list section
 * it belongs to, for the position manager.
 */
package com.meldelix.wwf3.featurecarousel.ui;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.recyclerview.HorizontalCarouselPresenter;
import com.meldelix.words2.gameslist.ui.GameListSectionPositionManager;
import com.meldelix.wwf3.featurecarousel.domain.W3FeatureCarouselEOSConfig;

import javax.inject.Inject;
import javax.inject.Named;

public class W3FeatureCarouselPresenter extends HorizontalCarouselPresenter
    implements EventBus.IEventHandler, GameListSectionPositionManager.GameListSectionPositionProvider {

    private final EventBus eventBus;
    private Class gameListSection;

    @Inject
    W3FeatureCarouselPresenter(@Named("is_tablet") boolean isTablet, EventBus eventBus, W3FeatureCarouselEOSConfig config) {
        super(W3FeatureCarouselViewHolder.class, isTablet);

        // The interval is read once here, so a later reread of the config does not change this
        // presenter.
        setRotationTimerLength(config.getRotationTimerLength());

        this.eventBus = eventBus;
        this.eventBus.registerEvent(Event.Type.CAROUSEL_SWIPE_STARTED, this);
        this.eventBus.registerEvent(Event.Type.CAROUSEL_SWIPE_FINISHED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        // Only the two registered event types are handled; any other type falls through with no
        // action.
        switch (event.getEventType()) {
            case CAROUSEL_SWIPE_STARTED:
                stopCarouselRotationTimer();
                break;
            case CAROUSEL_SWIPE_FINISHED:
                startCarouselRotationTimer();
                break;
        }
    }

    @Override
    public Class getGameListSection() {
        return gameListSection;
    }

    @Override
    public void setGameListSection(Class gameListSection) {
        this.gameListSection = gameListSection;
    }
}
