/*
 * Builds a StorePresenter for a given StoreView. The factory holds sixteen providers: factories
 * for item and section header presenters, store use cases, the FTUE dialog navigator, the banner
 * carousel presenter, logging, currency, banner config, connectivity, the event bus, the offline
 * section and dialog, and the store view context. Nothing is resolved when the factory is made;
 * each create() call asks every provider for its value and passes the view in last. The
 * constructor call fixes the order the StorePresenter constructor expects.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.view.StoreView;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import javax.inject.Inject;
import javax.inject.Provider;

public final class StorePresenterFactory {
  /**
   * Makes the presenters for inventory items shown in the store.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;
  /**
   * Makes the presenters for section headers between groups of items.
   */
  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;
  /**
   * The next four are use cases: valid product types, store tabs, marking a package as seen, and
   * whether to show the store FTUE.
   */
  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;
  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;
  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;
  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;
  /**
   * Navigator used to open the store's FTUE dialog.
   */
  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;
  /**
   * The banner carousel presenter starts its cycle when built, so it is only created once a store
   * presenter is.
   */
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;
  /**
   * This ExceptionLogger type is from the framework's debugging tools, not the words2 one used
   * elsewhere.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;
  /**
   * Banner config, separate from the carousel presenter, which reads its own copy.
   */
  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;
  /**
   * The connectivity manager and the next two providers cover the offline case: the
   * network-required section and the offline dialog.
   */
  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;
  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;
  /**
   * The store view context is taken from the graph here, not passed in by the caller.
   */
  private final Provider<StoreView$StoreViewContext> storeViewContextProvider;

  /**
   * Receives every dependency as a Provider, so none of them is built until create() runs.
   */
  @Inject
  public StorePresenterFactory(Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider, Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider, Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider, Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider, Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider, Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider, Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider, Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider, Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider, Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider, Provider<EventBus> eventBusProvider, Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<StoreView$StoreViewContext> storeViewContextProvider) {
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    this.storeSectionHeaderPresenterFactoryProvider = storeSectionHeaderPresenterFactoryProvider;
    this.getValidProductTypesUseCaseProvider = getValidProductTypesUseCaseProvider;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    this.getShouldShowStoreFtueUseCaseProvider = getShouldShowStoreFtueUseCaseProvider;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    this.eventBusProvider = eventBusProvider;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    this.storeViewContextProvider = storeViewContextProvider;
  }

  /**
   * The view is the one argument not from the graph; callers pass it, and it goes last to the
   * constructor.
   */
  public StorePresenter create(StoreView view) {
    // Every provider is resolved on each call, so each StorePresenter receives whatever the
    // bindings give at that moment, including its own banner carousel if that binding is unscoped.
    return new StorePresenter(inventoryItemPresenterFactoryProvider.get(), storeSectionHeaderPresenterFactoryProvider.get(), getValidProductTypesUseCaseProvider.get(), getStoreTabsUseCaseProvider.get(), markStorePackageSeenUseCaseProvider.get(), getShouldShowStoreFtueUseCaseProvider.get(), storeFtueDialogNavigatorProvider.get(), storeBannerCarouselPresenterProvider.get(), exceptionLoggerProvider.get(), currencyTaxonomyHelperProvider.get(), storeBannerEOSConfigProvider.get(), words2ConnectivityManagerProvider.get(), eventBusProvider.get(), networkConnectionRequiredSectionProvider.get(), offlineDialogNavigatorProvider.get(), storeViewContextProvider.get(), view);
  }
}
