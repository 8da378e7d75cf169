/*
 * Presents the event carousel cell. The constructor subscribes to EventCarouselDataUseCase, and
 * applyCarouselData stores each received carousel model and requests a cell update. getData hands
 * the stored model to the view holder and onCellClicked opens the active challenge, and both
 * report to the taxonomy helper. The active challenge is looked up from the manager at each call,
 * separately from the stored model.
 */
package com.meldelix.wwf3.events;

import com.meldelix.words2.eventchallenge.EventChallengeController;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.wwf2.free.CarouselDataConsumer;
import com.meldelix.wwf2.free.EmptyErrorHandler;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3EventCarouselData;
import com.meldelix.wwf3.soloseries.ui.featurecarousel.W3SoloSeriesCarouselViewHolder;

import javax.inject.Inject;

public class EventCarouselPresenter extends RecyclerViewPresenter<Void> implements W3SoloSeriesCarouselViewHolder.Presenter {
    private EventCarouselDataUseCase useCase;
    private EventChallengeWebViewNavigator webViewNavigator;
    private W3EventCarouselData carouselData;
    private EventChallengeManager challengeManager;
    private EventChallengeTaxonomyHelper taxonomyHelper;
    /**
     * Limits the display event to one report per presenter instance. It flips only once an active
     * challenge exists, so calls made while no challenge is active report nothing and leave it
     * false.
     */
    private boolean hasTrackedDisplay;

    @Inject
    EventCarouselPresenter(EventCarouselDataUseCase useCase,
                           EventChallengeWebViewNavigator webViewNavigator,
                           ScoreEventChallengeManager challengeManager,
                           EventChallengeTaxonomyHelper taxonomyHelper) {
        super(W3SoloSeriesCarouselViewHolder.class);

        this.useCase = useCase;
        this.webViewNavigator = webViewNavigator;
        this.useCase = useCase;
        this.challengeManager = challengeManager;
        this.taxonomyHelper = taxonomyHelper;

        // The subscription starts as soon as the presenter is built. Until the first model
        // arrives, carouselData stays null and getData returns null.
        this.registerSubscription(this.useCase.execute(null, CarouselDataConsumer.lambdaFactory$(this), EmptyErrorHandler.lambdaFactory$()));
    }

    /**
     * Static, with the presenter passed in explicitly. The new model is stored before the cell
     * update is requested.
     */
    public static void applyCarouselData(EventCarouselPresenter eventCarouselPresenter, W3EventCarouselData carouselData) {
        eventCarouselPresenter.carouselData = carouselData;
        eventCarouselPresenter.updateCellSafe();
    }

    @Override
    public W3EventCarouselData getData() {
        EventChallengeController challenge = this.challengeManager.getActiveChallenge();
        if(challenge != null && !this.hasTrackedDisplay) {
            this.hasTrackedDisplay = true;
            this.taxonomyHelper.trackEventCellDisplayed(challenge.getName(), null, challenge.getCompletionPercent(true));
        }
        return this.carouselData;
    }

    @Override
    public void onCellClicked() {
        EventChallengeController challenge = this.challengeManager.getActiveChallenge();
        if(challenge != null) {
            // Nothing happens when there is no active challenge. Otherwise navigation runs before
            // the click is tracked.
            this.webViewNavigator.execute(challenge);
            this.taxonomyHelper.trackEventCellClicked(challenge.getName(), null, challenge.getCompletionPercent(true));
        }
    }
}
