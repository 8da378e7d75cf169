/*
 * Builds MysteryBoxCarouselDrawerCellPresenter instances. It keeps one Provider for each of the
 * presenter's thirteen dependencies and resolves none of them until create is called. Each create
 * call then gets every provider once and passes the results positionally to the presenter
 * constructor. Which instance a presenter receives depends on how the injector scopes that type: a
 * new object, or a shared one.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemsUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.wwf3.inventory.domain.InventoryManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysteryboxcarousel.domain.GetMysteryBoxCarouselItemPresentersUseCase;
import com.meldelix.wwf3.mysteryboxcarousel.domain.MysteryBoxCarouselManager;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import javax.inject.Inject;
import javax.inject.Provider;

public final class MysteryBoxCarouselDrawerCellPresenterFactory {
  private final Provider<Words2Application> appProvider;
  private final Provider<MysteryBoxCarouselManager> carouselManagerProvider;
  private final Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider;
  /**
   * This is com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager, a different type from the
   * com.meldelix.wwf3.mysterybox.MysteryBoxManager that MysteryBoxCarouselManager depends on.
   */
  private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider;
  private final Provider<GetMysteryBoxCarouselItemPresentersUseCase> carouselItemPresentersUseCaseProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<InventoryManager> inventoryManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Only stores the providers; building the factory builds none of the dependencies.
   */
  @Inject
  public MysteryBoxCarouselDrawerCellPresenterFactory(Provider<Words2Application> appProvider, Provider<MysteryBoxCarouselManager> carouselManagerProvider, Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryDialogNavigatorFactoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<ClaimClaimableItemsUseCase> claimClaimableItemsUseCaseProvider, Provider<MysteryBoxManager> mysteryBoxManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ConfirmationDialogNavigatorFactory> confirmationDialogNavigatorFactoryProvider, Provider<GetMysteryBoxCarouselItemPresentersUseCase> carouselItemPresentersUseCaseProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<Words2UserCenter> userCenterProvider) {
    this.appProvider = appProvider;
    this.carouselManagerProvider = carouselManagerProvider;
    this.rewardsSummaryDialogNavigatorFactoryProvider = rewardsSummaryDialogNavigatorFactoryProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.claimClaimableItemsUseCaseProvider = claimClaimableItemsUseCaseProvider;
    this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.confirmationDialogNavigatorFactoryProvider = confirmationDialogNavigatorFactoryProvider;
    this.carouselItemPresentersUseCaseProvider = carouselItemPresentersUseCaseProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.inventoryManagerProvider = inventoryManagerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  /**
   * Gets all thirteen providers in field order on every call. The argument order must match the
   * presenter constructor's parameter order, and two presenters from separate calls share only the
   * dependencies that are scoped as shared.
   */
  public MysteryBoxCarouselDrawerCellPresenter create() {
    return new MysteryBoxCarouselDrawerCellPresenter(appProvider.get(), carouselManagerProvider.get(), rewardsSummaryDialogNavigatorFactoryProvider.get(), economyManagerProvider.get(), claimClaimableItemsUseCaseProvider.get(), mysteryBoxManagerProvider.get(), exceptionLoggerProvider.get(), confirmationDialogNavigatorFactoryProvider.get(), carouselItemPresentersUseCaseProvider.get(), connectivityManagerProvider.get(), taxonomyHelperProvider.get(), inventoryManagerProvider.get(), userCenterProvider.get());
  }
}
