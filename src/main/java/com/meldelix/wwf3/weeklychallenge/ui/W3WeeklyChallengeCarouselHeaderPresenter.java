package com.meldelix.wwf3.weeklychallenge.ui;

import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.GetCurrencySourceUseCase;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeEOSConfig;
import com.meldelix.words2.ui.main.gamelist.celldata.WeeklyChallengeCarouselHeaderPresenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxType;
import com.meldelix.wwf3.weeklychallenge.domain.GetWeeklyChallengeMysteryBoxRewardTypeUseCase;
import com.meldelix.wwf3.weeklychallenge.domain.W3WeeklyChallengeManager;

import javax.inject.Inject;

/**
 * Changes from the base class:
 * - skip the reward lookup when a facepile is shown
 * - otherwise query for the Weekly Challenge Mystery Box type and use it for the reward image and value.
 */
public class W3WeeklyChallengeCarouselHeaderPresenter extends WeeklyChallengeCarouselHeaderPresenter {
    /**
     * NONE means no mystery box reward is known. Every getter below then falls back, so this must
     * stay non-null.
     */
    @NonNull
    private MysteryBoxType rewardType = MysteryBoxType.NONE;
    private GetWeeklyChallengeMysteryBoxRewardTypeUseCase rewardTypeUseCase;
    private ExceptionLogger exceptionLogger;

    @Inject
    public W3WeeklyChallengeCarouselHeaderPresenter(W3WeeklyChallengeManager manager,
                                                    WeeklyChallengeEOSConfig config,
                                                    EconomyEOSConfig economyConfig,
                                                    W2BadgeEOSConfig badgeConfig,
                                                    GetCurrencySourceUseCase currencySourceUseCase,
                                                    GetWeeklyChallengeMysteryBoxRewardTypeUseCase rewardTypeUseCase,
                                                    ExceptionLogger exceptionLogger) {
        super(manager, config, economyConfig, badgeConfig, currencySourceUseCase);
        this.rewardTypeUseCase = rewardTypeUseCase;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void setReward() {
        // With a facepile shown, no lookup is made and rewardType stays NONE.
        if (shouldShowFacepile()) {
            // no need to fetch the reward type, we've already established that we have a facepile
            return;
        }

        // The lookup is asynchronous. Until handleRewardType runs, rewardType is still NONE and
        // the getters answer with the fallback.
        registerSubscription(rewardTypeUseCase.execute(null,
                this::handleRewardType,
                this::handleRewardError));
    }

    private void handleRewardType(@NonNull MysteryBoxType type) {
        // When the use case reports NONE, the base reward is applied and rewardType is left as
        // NONE.
        if (type == MysteryBoxType.NONE) {
            // no mystery box reward, fall back to the default reward
            super.setReward();
        } else {
            this.rewardType = type;
            // Both getters read rewardType, so the cell has to be redrawn once it changes.
            updateCellSafe();
        }
    }

    private void handleRewardError(Throwable e) {
        // The throwable is logged as the cause. rewardType stays NONE and the default reward is
        // applied.
        this.exceptionLogger.caughtException(new Exception("Weekly Challenge Carousel failed to get Weekly Challenge Mystery Box reward type", e));
        super.setReward();
    }

    @Override
    public boolean shouldShowRewardValue() {
        if (this.rewardType != MysteryBoxType.NONE) {
            return false;
        } else {
            return super.shouldShowRewardValue();
        }
    }

    @Override
    @DrawableRes
    public int getRewardImageResourceId() {
        if (this.rewardType != MysteryBoxType.NONE) {
            return this.rewardType.getSmallImageResId();
        } else {
            // No mystery box reward is known, so the base reward image is used.
            return super.getRewardImageResourceId();
        }
    }
}
