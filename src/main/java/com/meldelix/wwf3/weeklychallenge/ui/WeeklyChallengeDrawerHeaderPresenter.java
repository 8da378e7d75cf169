/*
 * Weekly challenge header presenter for the drawer. It is built by injection with the same
 * dependencies as its carousel superclass and tied to WeeklyChallengeDrawerHeaderViewHolder. It
 * overrides how the time-left view model is built, how items compare during list diffing, and the
 * estimated height.
 */
package com.meldelix.wwf3.weeklychallenge.ui;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeTimeLeftViewModel;
import com.meldelix.wwf3.R;

import javax.inject.Inject;

public class WeeklyChallengeDrawerHeaderPresenter extends WeeklyChallengeCarouselHeaderPresenter {

    @Inject
    public WeeklyChallengeDrawerHeaderPresenter(WeeklyChallengeManager weeklyChallengeManager,
                                                WeeklyChallengeEOSConfig weeklyChallengeEOSConfig,
                                                EconomyEOSConfig economyEOSConfig,
                                                W2BadgeEOSConfig badgeConfig,
                                                GetCurrencySourceUseCase getCurrencySourceUseCase) {
        super(WeeklyChallengeDrawerHeaderViewHolder.class, weeklyChallengeManager, weeklyChallengeEOSConfig, economyEOSConfig, badgeConfig, getCurrencySourceUseCase);
    }

    @Override
    public void setTimeLeft() {
        // Builds a fresh view model from the first goal of the current weekly challenge, using the
        // game list time-remaining text color.
        ChallengeController weeklyChallenge = challengeManager.getWeeklyChallenge();
        // With no challenge or a null first goal, timeLeftViewModel keeps whatever value it held
        // before.
        if (weeklyChallenge != null) {
            ChallengeGoalController challengeGoalController = weeklyChallenge.getGoals().get(0);
            if (challengeGoalController != null) {
                timeLeftViewModel = new WeeklyChallengeTimeLeftViewModel();
                timeLeftViewModel.initWithModel(weeklyChallenge, challengeGoalController, R.color.gameslist_weekly_challenge_time_remaining_text_color);
            }
        }
    }

    @Override
    public boolean isItemTheSame(RecyclerViewPresenter newItem) {
        // Any two drawer header presenters count as the same item, whatever their content.
        return newItem instanceof WeeklyChallengeDrawerHeaderPresenter;
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.G;
    }
}
