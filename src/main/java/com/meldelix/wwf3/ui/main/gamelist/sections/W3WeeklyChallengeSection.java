/*
 * Supplies the Weekly Challenge part of the game list as a fixed pair of rows, a header and a
 * feature carousel, and handles the header's close button. The constructor builds that two-item
 * list once and registers itself with the header as its interactor. Each getPresenters call
 * rebuilds only the carousel's goal presenters, one per goal index, then returns the same list, or
 * null when the manager says the cell should not show.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter$Interactor;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeUtils;
import com.meldelix.words3.R;
import com.meldelix.wwf3.featurecarousel.ui.W3FeatureCarouselPresenter;
import com.meldelix.wwf3.weeklychallenge.ui.W3WeeklyChallengePresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The section that controls the Weekly Challenge section, which contains a header and the
 * carousel holding each 'goal' within the Weekly Challenge.
 */
public class W3WeeklyChallengeSection implements WeeklyChallengeCarouselHeaderPresenter$Interactor, Section {
    private WeeklyChallengeManager weeklyChallengeManager;
    private W3WeeklyChallengePresenterFactory presenterFactory;

    /**
     * Filled only in the constructor and returned as-is, so every caller gets this same list
     * instance, and any change a caller makes to it carries into later calls.
     */
    private List<RecyclerViewPresenter> presenters = new ArrayList<>();
    private W3FeatureCarouselPresenter featureCarouselPresenter;

    @Inject
    public W3WeeklyChallengeSection(WeeklyChallengeManager weeklyChallengeManager,
                                    W3WeeklyChallengePresenterFactory presenterFactory,
                                    WeeklyChallengeCarouselHeaderPresenter presenter,
                                    W3FeatureCarouselPresenter featureCarouselPresenter) {
        this.weeklyChallengeManager = weeklyChallengeManager;
        this.presenterFactory = presenterFactory;
        presenter.setInteractor(this);

        this.featureCarouselPresenter = featureCarouselPresenter;

        // Header.
        presenter.setGameListSection(this.getClass());
        presenters.add(presenter);

        // Carousel.
        featureCarouselPresenter.setRadioButtonDrawableResId(R.drawable.weekly_challenge_carousel_indicator_radio);
        presenters.add(featureCarouselPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // A null return, not an empty list, means the section is hidden, so callers must check for
        // null.
        if (weeklyChallengeManager.shouldShowGamelistCell()) {
            List<RecyclerViewPresenter> carouselPresenters = new ArrayList<>();

            // Here's where we'll add any carousel-specific presenters, like the goals.
            ChallengeController weeklyChallenge = weeklyChallengeManager.getWeeklyChallenge();
            // An invalid challenge still shows the header and an empty carousel, because the
            // carousel is given an empty list instead of the section being hidden. For three goals
            // the carousel receives presenters made for indexes 0, 1 and 2.
            if (WeeklyChallengeUtils.isWeeklyChallengeValid(weeklyChallenge)) {
                for (int i = 0; i < weeklyChallenge.getGoals().size(); i++) {
                    carouselPresenters.add(presenterFactory.create(i));
                }
            }

            // Assigns the carousel-specific presenters to the carousel.
            featureCarouselPresenter.setPresenters(carouselPresenters);

            return presenters;
        } else {
            return null;
        }
    }

    /**
     * Whenever the close button on the header is clicked, remove the section
     * from the adapter.
     */
    @Override
    public void onWeeklyChallengeHeaderCloseClicked(WeeklyChallengeCarouselHeaderPresenter presenter, RecyclerViewAdapter adapter) {
        // The count passed is 2, the header and the carousel, unless a caller has altered the list
        // returned by getPresenters.
        adapter.removeItem(presenter, presenters.size());
    }
}
