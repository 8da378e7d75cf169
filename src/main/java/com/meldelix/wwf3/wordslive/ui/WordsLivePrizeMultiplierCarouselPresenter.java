/*
 * Supplies the carousel cell with data and handles its clicks. On attach, it subscribes to the
 * data use case; each result is stored and triggers a safe cell update, and errors go to the
 * exception logger. The holder pulls the stored data through getData, which also sends a "view"
 * tracking event the first time. A click sends a "click" event and starts navigation with default
 * navigator data.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.eventchallenge.domain.MultiplierEventChallengeTaxonomyHelper;
import com.meldelix.wwf3.wordslive.domain.WordsLivePrizeMultiplierCarouselDataUseCase;

import javax.inject.Inject;

public class WordsLivePrizeMultiplierCarouselPresenter extends RecyclerViewPresenter implements WordsLivePrizeMultiplierCarouseViewHolder.Presenter {
    private WordsLivePrizeMultiplierCarouselDataUseCase dataUseCase;
    /**
     * Latest value from the use case; null until the first result arrives, which the holder treats
     * as nothing to bind.
     */
    private WordsLivePrizeMultiplierCarouselData data;
    private final WordsLiveNavigator navigator;
    private final ExceptionLogger exceptionLogger;
    private final MultiplierEventChallengeTaxonomyHelper taxonomyHelper;
    /**
     * Set on the first getData call so the "view" event is sent once per presenter, not once per
     * bind.
     */
    private boolean hasTrackedView;

    @Inject
    WordsLivePrizeMultiplierCarouselPresenter(WordsLivePrizeMultiplierCarouselDataUseCase dataUseCase,
                                              WordsLiveNavigator navigator,
                                              ExceptionLogger exceptionLogger,
                                              MultiplierEventChallengeTaxonomyHelper taxonomyHelper) {
        super(WordsLivePrizeMultiplierCarouseViewHolder.class);

        this.dataUseCase = dataUseCase;
        this.navigator = navigator;
        this.exceptionLogger = exceptionLogger;
        this.taxonomyHelper = taxonomyHelper;
    }

    @Override
    public void onAttachedToAdapter() {
        // The use case runs with a null parameter. The subscription is handed to
        // registerSubscription, and failures are passed to exceptionLogger.log instead of being
        // thrown.
        registerSubscription(dataUseCase.execute(null, data -> setData(data),
                exceptionLogger::log));
    }

    private void setData(WordsLivePrizeMultiplierCarouselData data) {
        this.data = data;
        updateCellSafe();
    }

    @Override
    public WordsLivePrizeMultiplierCarouselData getData() {
        // Tracking happens on the first read, even when data is still null at that point.
        if (!hasTrackedView) {
            hasTrackedView = true;
            taxonomyHelper.trackFeatureCarousel("view");
        }
        return data;
    }

    @Override
    public void onCellClicked() {
        taxonomyHelper.trackFeatureCarousel("click");
        // Navigation uses data from an empty builder, so no cell values are passed along.
        navigator.execute(WordsLiveNavigatorData.builder().build());
    }
}
