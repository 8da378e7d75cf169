/*
 * Builds WeeklyChallengeGoalPresenter instances from a challenge controller and a goal index. It
 * supplies the badge config, dialog navigator factory, event bus and application it received by
 * injection. The two create overloads differ only in the animate flag: the two-argument form turns
 * it on, and the three-argument form leaves it at its default of false.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeDialogNavigatorFactory;

import javax.inject.Inject;

/**
 * Makes a WeeklyChallengeGoalPresenter for one goal of a challenge. Goals made for the dialog
 * count up their progress; goals made for the game list do not.
 */
public final class WeeklyChallengeGoalPresenterFactory {
    private final W2BadgeEOSConfig badgeEOSConfig;
    private final WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory;
    private final EventBus eventBus;
    private final Words2Application application;

    @Inject
    public WeeklyChallengeGoalPresenterFactory(W2BadgeEOSConfig badgeEOSConfig, WeeklyChallengeDialogNavigatorFactory dialogNavigatorFactory,
                                               EventBus eventBus, Words2Application application) {
        this.badgeEOSConfig = badgeEOSConfig;
        this.dialogNavigatorFactory = dialogNavigatorFactory;
        this.eventBus = eventBus;
        this.application = application;
    }

    /**
     * Animation is switched on after construction, so readCustomData has already run by the time
     * the flag changes.
     */
    public WeeklyChallengeGoalPresenter create(ChallengeController controller, int goalIndex) {
        WeeklyChallengeGoalPresenter presenter = new WeeklyChallengeGoalPresenter(controller, goalIndex, badgeEOSConfig, dialogNavigatorFactory, eventBus, application);
        presenter.setShouldAnimate(true);
        return presenter;
    }

    /**
     * The presenter built here never has setShouldAnimate called, so its shouldAnimate returns
     * false.
     */
    public WeeklyChallengeGoalPresenter create(ChallengeController controller, WeeklyChallengeManager weeklyChallengeManager, int goalIndex) {
        return new WeeklyChallengeGoalPresenter(controller, goalIndex, badgeEOSConfig, dialogNavigatorFactory, eventBus, application);
    }
}
