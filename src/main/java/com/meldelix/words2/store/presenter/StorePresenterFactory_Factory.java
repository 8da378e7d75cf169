/*
 * Supplies StorePresenterFactory instances to Dagger's object graph by holding sixteen dependency
 * Providers and handing them to each new StorePresenterFactory. A caller either uses the public
 * constructor or the static create method, and the graph then calls get whenever it needs a
 * StorePresenterFactory. No field is reassigned after construction, so every instance returned by
 * get receives the same provider objects. The providers are passed by position, so the parameter
 * order in the constructor, in get and in create must all match StorePresenterFactory's
 * constructor; swapping two providers of compatible types would compile without error but wire the
 * wrong dependency.
 */
package com.meldelix.words2.store.presenter;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.economy.CurrencyTaxonomyHelper;
import com.meldelix.words2.economy.usecase.GetShouldShowStoreFtueUseCase;
import com.meldelix.words2.economy.usecase.GetStoreTabsUseCase;
import com.meldelix.words2.economy.usecase.GetValidProductTypesUseCase;
import com.meldelix.words2.economy.usecase.MarkStorePackageSeenUseCase;
import com.meldelix.words2.inventory.ui.presenter.InventoryItemPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.store.StoreBannerEOSConfig;
import com.meldelix.words2.store.ftuedialog.StoreFtueDialogNavigator;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenterFactory_Factory implements Factory<StorePresenterFactory> {
  /**
   * Each field keeps a provider rather than a resolved value; this class never calls get on any of
   * them, so resolving the actual dependencies is left to StorePresenterFactory.
   */
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  private final Provider<StoreSectionHeaderPresenterFactory>
      storeSectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkConnectionRequiredSection>
      networkConnectionRequiredSectionProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  private final Provider<StoreView$StoreViewContext> storeViewContextProvider;

  /**
   * Stores the sixteen providers in the same order they are later passed on; this constructor only
   * records references and does no other work.
   */
  public StorePresenterFactory_Factory(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView$StoreViewContext> storeViewContextProvider) {
    // These assert statements only run when Java assertions are enabled; with assertions off, a
    // null provider is stored here without any error and is passed on unchanged by get.
    assert inventoryItemPresenterFactoryProvider != null;
    this.inventoryItemPresenterFactoryProvider = inventoryItemPresenterFactoryProvider;
    assert storeSectionHeaderPresenterFactoryProvider != null;
    this.storeSectionHeaderPresenterFactoryProvider = storeSectionHeaderPresenterFactoryProvider;
    assert getValidProductTypesUseCaseProvider != null;
    this.getValidProductTypesUseCaseProvider = getValidProductTypesUseCaseProvider;
    assert getStoreTabsUseCaseProvider != null;
    this.getStoreTabsUseCaseProvider = getStoreTabsUseCaseProvider;
    assert markStorePackageSeenUseCaseProvider != null;
    this.markStorePackageSeenUseCaseProvider = markStorePackageSeenUseCaseProvider;
    assert getShouldShowStoreFtueUseCaseProvider != null;
    this.getShouldShowStoreFtueUseCaseProvider = getShouldShowStoreFtueUseCaseProvider;
    assert storeFtueDialogNavigatorProvider != null;
    this.storeFtueDialogNavigatorProvider = storeFtueDialogNavigatorProvider;
    assert storeBannerCarouselPresenterProvider != null;
    this.storeBannerCarouselPresenterProvider = storeBannerCarouselPresenterProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert currencyTaxonomyHelperProvider != null;
    this.currencyTaxonomyHelperProvider = currencyTaxonomyHelperProvider;
    assert storeBannerEOSConfigProvider != null;
    this.storeBannerEOSConfigProvider = storeBannerEOSConfigProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert networkConnectionRequiredSectionProvider != null;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert storeViewContextProvider != null;
    this.storeViewContextProvider = storeViewContextProvider;
  }

  @Override
  public StorePresenterFactory get() {
    // The arguments follow the field declaration order exactly, from the inventory item presenter
    // factory through to the store view context provider; this must stay aligned with
    // StorePresenterFactory's parameter list.
    return new StorePresenterFactory(
        inventoryItemPresenterFactoryProvider,
        storeSectionHeaderPresenterFactoryProvider,
        getValidProductTypesUseCaseProvider,
        getStoreTabsUseCaseProvider,
        markStorePackageSeenUseCaseProvider,
        getShouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        exceptionLoggerProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }

  /**
   * Static entry point returning the result typed as Dagger's Factory interface, so callers depend
   * only on the get contract rather than on this concrete class.
   */
  public static Factory<StorePresenterFactory> create(
      Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider,
      Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider,
      Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider,
      Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider,
      Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider,
      Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider,
      Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider,
      Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider,
      Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView$StoreViewContext> storeViewContextProvider) {
    // Delegates to the constructor, so the same null assertions apply to every argument given
    // here.
    return new StorePresenterFactory_Factory(
        inventoryItemPresenterFactoryProvider,
        storeSectionHeaderPresenterFactoryProvider,
        getValidProductTypesUseCaseProvider,
        getStoreTabsUseCaseProvider,
        markStorePackageSeenUseCaseProvider,
        getShouldShowStoreFtueUseCaseProvider,
        storeFtueDialogNavigatorProvider,
        storeBannerCarouselPresenterProvider,
        exceptionLoggerProvider,
        currencyTaxonomyHelperProvider,
        storeBannerEOSConfigProvider,
        connectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }
}
