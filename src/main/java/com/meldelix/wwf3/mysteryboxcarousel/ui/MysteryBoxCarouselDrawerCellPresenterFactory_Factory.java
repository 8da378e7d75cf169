/*
 * A Dagger Factory for MysteryBoxCarouselDrawerCellPresenterFactory. It stores one Provider for
 * each of the thirteen dependencies that the cell presenter's constructor takes, and passes all of
 * them on unresolved to every factory it builds. Nothing is fetched here; any resolution is left
 * to the factory that receives the Providers.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.GetMysteryBoxCarouselItemPresentersUseCase;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provider names here are shorter than the presenter's parameter names, for example
 * claimItemsUseCaseProvider for claimClaimableItemsUseCase. The order is the same, and that order
 * is what pairs each Provider with its parameter.
 */
public final class MysteryBoxCarouselDrawerCellPresenterFactory_Factory implements Factory<MysteryBoxCarouselDrawerCellPresenterFactory> {
  private final Provider<Words2Application> appProvider;

  /**
   * Supplies the carousel manager whose opening flag keeps two claim-all requests from
   * overlapping.
   */
  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;

  private final Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * Supplies the use case that receives the purchase slugs when all boxes are claimed.
   */
  private final Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider;

  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;

  /**
   * Supplies the logger that receives the throwable when a claim-all fails.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider;

  /**
   * Supplies the use case whose emitted lists become the presenter's carousel items.
   */
  private final Provider<GetMysteryBoxCarouselItemPresentersUseCase> presentersUseCaseProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Supplies the inventory manager used to refresh items after a failed claim, when a user is
   * logged in and connected.
   */
  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only stores the thirteen Providers. No get() call is made, so no dependency is created while
   * this factory is built.
   */
  public MysteryBoxCarouselDrawerCellPresenterFactory_Factory(
      Provider<Words2Application> appProvider, 
      Provider<MysteryBoxCarouselManager> carouselManagerProvider, 
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider, 
      Provider<EconomyManager> economyManagerProvider, 
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, 
      Provider<MysteryBoxManager> mysteryBoxManagerProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider, 
      Provider<GetMysteryBoxCarouselItemPresentersUseCase> presentersUseCaseProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, 
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<Words2UserCenter> userCenterProvider) {
    this.appProvider = appProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.rewardsSummaryNavigatorFactoryProvider = rewardsSummaryNavigatorFactoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.claimItemsUseCaseProvider = claimItemsUseCaseProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationNavigatorFactoryProvider = confirmationNavigatorFactoryProvider;
    this.presentersUseCaseProvider = presentersUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Returns a new factory on every call rather than caching one. The Providers are passed in the
   * same order the constructor received them.
   */
  @Override
  public MysteryBoxCarouselDrawerCellPresenterFactory get() {
    return new MysteryBoxCarouselDrawerCellPresenterFactory(appProvider, carouselManagerProvider, rewardsSummaryNavigatorFactoryProvider, economyManagerProvider, claimItemsUseCaseProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, confirmationNavigatorFactoryProvider, presentersUseCaseProvider, connectivityManagerProvider, taxonomyHelperProvider, inventoryManagerProvider, userCenterProvider);
  }

  /**
   * Static entry point mirroring the constructor. It takes the same thirteen Providers in the same
   * order and wraps them in a new instance without resolving any.
   */
  public static Factory<MysteryBoxCarouselDrawerCellPresenterFactory> create(
      Provider<Words2Application> appProvider, 
      Provider<MysteryBoxCarouselManager> carouselManagerProvider, 
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider, 
      Provider<EconomyManager> economyManagerProvider, 
      Provider<ClaimClaimableItemsUseCase> claimItemsUseCaseProvider, 
      Provider<MysteryBoxManager> mysteryBoxManagerProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<ConfirmationDialogNavigatorFactory> confirmationNavigatorFactoryProvider, 
      Provider<GetMysteryBoxCarouselItemPresentersUseCase> presentersUseCaseProvider, 
      Provider<Words2ConnectivityManager> connectivityManagerProvider, 
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, 
      Provider<InventoryManager> inventoryManagerProvider, 
      Provider<Words2UserCenter> userCenterProvider) {
    return new MysteryBoxCarouselDrawerCellPresenterFactory_Factory(appProvider, carouselManagerProvider, rewardsSummaryNavigatorFactoryProvider, economyManagerProvider, claimItemsUseCaseProvider, mysteryBoxManagerProvider, exceptionLoggerProvider, confirmationNavigatorFactoryProvider, presentersUseCaseProvider, connectivityManagerProvider, taxonomyHelperProvider, inventoryManagerProvider, userCenterProvider);
  }
}
