/*
 * Links the mystery box carousel to the reward drawer. initialize() registers this singleton with
 * RewardDrawerManager once. After that, the drawer can ask it for a new section use case and for
 * whether to show a notification badge, which is true when the carousel manager reports mystery
 * boxes. logout() only clears the flag, so a later initialize() registers again.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.wwf3.rewarddrawer.domain.BaseDrawerRewardSectionProviderUseCase;
import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Registers the mystery box carousel drawer section provider with the {@link RewardDrawerManager}.
 */
@Singleton
public class MysteryBoxCarouselDrawerManager implements RewardDrawerManager.PresenterUseCaseProvider {
    private RewardDrawerManager rewardDrawerManager;
    private GetMysteryBoxCarouselDrawerSectionUseCaseFactory useCaseFactory;
    private MysteryBoxCarouselManager carouselManager;
    /**
     * Guards registration: it is set to true by the first initialize() and back to false only by
     * logout(). logout() itself makes no call to RewardDrawerManager.
     */
    private AtomicBoolean initialized;

    @Inject
    MysteryBoxCarouselDrawerManager(RewardDrawerManager rewardDrawerManager,
                                    GetMysteryBoxCarouselDrawerSectionUseCaseFactory useCaseFactory,
                                    MysteryBoxCarouselManager carouselManager) {
        this.rewardDrawerManager = rewardDrawerManager;
        this.useCaseFactory = useCaseFactory;
        this.carouselManager = carouselManager;
        initialized = new AtomicBoolean(false);
    }

    /**
     * compareAndSet lets only the first caller after construction or logout() reach
     * registerPresenterProvider; repeated calls do nothing.
     */
    public synchronized void initialize() {
        if (initialized.compareAndSet(false, true)) {
            rewardDrawerManager.registerPresenterProvider(this);
        }
    }

    public void logout() {
        initialized.set(false);
    }

    // RewardDrawerManager.PresenterUseCaseProvider implementation
    @Override
    public BaseDrawerRewardSectionProviderUseCase getSectionUseCase() {
        return useCaseFactory.create();
    }

    @Override
    public boolean shouldShowRewardDrawerNotificationBadge() {
        return carouselManager.hasMysteryBoxes();
    }
}
