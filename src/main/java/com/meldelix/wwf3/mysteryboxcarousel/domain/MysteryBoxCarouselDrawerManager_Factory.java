/*
 * A Dagger Factory for MysteryBoxCarouselDrawerManager. It holds Providers for the
 * RewardDrawerManager, the section use case factory and the carousel manager, and resolves all
 * three each time get() builds a manager.
 */
package com.meldelix.wwf3.mysteryboxcarousel.domain;

import com.meldelix.wwf3.rewarddrawer.ui.RewardDrawerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxCarouselDrawerManager_Factory implements Factory<MysteryBoxCarouselDrawerManager> {
  private final Provider<RewardDrawerManager> rewardDrawerManagerProvider;

  private final Provider<GetMysteryBoxCarouselDrawerSectionUseCaseFactory> useCaseFactoryProvider;

  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

  public MysteryBoxCarouselDrawerManager_Factory(
      Provider<RewardDrawerManager> rewardDrawerManagerProvider, 
      Provider<GetMysteryBoxCarouselDrawerSectionUseCaseFactory> useCaseFactoryProvider, 
      Provider<MysteryBoxCarouselManager> carouselManagerProvider) {
    this.rewardDrawerManagerProvider = rewardDrawerManagerProvider;
    this.useCaseFactoryProvider = useCaseFactoryProvider;
    this.carouselManagerProvider = carouselManagerProvider;
  }

  /**
   * Calls get() on each of the three Providers and passes the results to the package-private
   * constructor. This method keeps no instance, so each call constructs a new manager and any
   * single instance has to come from whoever calls it.
   */
  @Override
  public MysteryBoxCarouselDrawerManager get() {
    return new MysteryBoxCarouselDrawerManager(rewardDrawerManagerProvider.get(), useCaseFactoryProvider.get(), carouselManagerProvider.get());
  }

  /**
   * Static entry point that wraps the three Providers in a new Factory without resolving any of
   * them.
   */
  public static Factory<MysteryBoxCarouselDrawerManager> create(
      Provider<RewardDrawerManager> rewardDrawerManagerProvider, 
      Provider<GetMysteryBoxCarouselDrawerSectionUseCaseFactory> useCaseFactoryProvider, 
      Provider<MysteryBoxCarouselManager> carouselManagerProvider) {
    return new MysteryBoxCarouselDrawerManager_Factory(rewardDrawerManagerProvider, useCaseFactoryProvider, carouselManagerProvider);
  }

  /**
   * Builds a manager directly from dependencies that are already resolved, bypassing the Providers
   * entirely. The arguments must be in the same order as the constructor's parameters.
   */
  public static MysteryBoxCarouselDrawerManager newMysteryBoxCarouselDrawerManager(RewardDrawerManager rewardDrawerManager, GetMysteryBoxCarouselDrawerSectionUseCaseFactory useCaseFactory, MysteryBoxCarouselManager carouselManager) {
    return new MysteryBoxCarouselDrawerManager(rewardDrawerManager, useCaseFactory, carouselManager);
  }
}
