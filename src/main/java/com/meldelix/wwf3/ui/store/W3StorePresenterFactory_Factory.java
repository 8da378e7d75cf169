/*
 * A Dagger Factory that produces W3StorePresenterFactory instances. It holds sixteen providers,
 * one for each @Provided parameter of W3StorePresenter's constructor, in the same order. Each
 * get() builds a new W3StorePresenterFactory and passes it the Provider objects themselves, not
 * values taken from them, so no dependency is resolved here. create() is the static entry point;
 * it forwards its arguments unchanged to the constructor. Adding, removing or reordering a
 * @Provided parameter of W3StorePresenter means changing the fields, the constructor, get() and
 * create() together, keeping the same order in all four.
 */
package com.meldelix.wwf3.ui.store;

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
import com.meldelix.words2.store.presenter.StoreBannerCarouselPresenter;
import com.meldelix.words2.store.presenter.StoreSectionHeaderPresenterFactory;
import com.meldelix.words2.store.view.StoreView$StoreViewContext;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3StorePresenterFactory_Factory implements Factory<W3StorePresenterFactory> {
  private final Provider<InventoryItemPresenterFactory> inventoryItemPresenterFactoryProvider;

  private final Provider<StoreSectionHeaderPresenterFactory> storeSectionHeaderPresenterFactoryProvider;

  private final Provider<GetValidProductTypesUseCase> getValidProductTypesUseCaseProvider;

  private final Provider<GetStoreTabsUseCase> getStoreTabsUseCaseProvider;

  private final Provider<MarkStorePackageSeenUseCase> markStorePackageSeenUseCaseProvider;

  private final Provider<GetShouldShowStoreFtueUseCase> getShouldShowStoreFtueUseCaseProvider;

  private final Provider<StoreFtueDialogNavigator> storeFtueDialogNavigatorProvider;

  /**
   * Supplies the banner carousel presenter; it goes eighth in both the constructor and the get()
   * call.
   */
  private final Provider<StoreBannerCarouselPresenter> storeBannerCarouselPresenterProvider;

  /**
   * Supplies the ExceptionLogger that W3StorePresenter passes on to StorePresenter.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<CurrencyTaxonomyHelper> currencyTaxonomyHelperProvider;

  private final Provider<StoreBannerEOSConfig> storeBannerEOSConfigProvider;

  private final Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  /**
   * Last provider, for the store view context. W3StorePresenter also passes this context to each
   * W3StoreSectionPresenter it builds.
   */
  private final Provider<StoreView$StoreViewContext> storeViewContextProvider;

  /**
   * The parameters must arrive in the same order as the fields. Each one is checked and then
   * stored, and none is called here.
   */
  public W3StorePresenterFactory_Factory(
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
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView$StoreViewContext> storeViewContextProvider) {
    // These assert statements run only when assertions are enabled in the JVM. Otherwise a null
    // provider is stored without any check.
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
    assert words2ConnectivityManagerProvider != null;
    this.words2ConnectivityManagerProvider = words2ConnectivityManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert networkConnectionRequiredSectionProvider != null;
    this.networkConnectionRequiredSectionProvider = networkConnectionRequiredSectionProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
    assert storeViewContextProvider != null;
    this.storeViewContextProvider = storeViewContextProvider;
  }

  /**
   * Returns a new W3StorePresenterFactory on every call. Nothing is cached between calls.
   */
  @Override
  public W3StorePresenterFactory get() {
    // Passes the Provider objects, not their values, so resolving each dependency is left to
    // W3StorePresenterFactory. The argument order must match that class's constructor.
    return new W3StorePresenterFactory(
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
        words2ConnectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }

  /**
   * Static entry point Dagger uses to obtain this factory. It takes the same sixteen providers in
   * the same order as the constructor.
   */
  public static Factory<W3StorePresenterFactory> create(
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
      Provider<Words2ConnectivityManager> words2ConnectivityManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<NetworkConnectionRequiredSection> networkConnectionRequiredSectionProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider,
      Provider<StoreView$StoreViewContext> storeViewContextProvider) {
    // Forwards every provider unchanged, so the null assertions in the constructor apply here too.
    return new W3StorePresenterFactory_Factory(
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
        words2ConnectivityManagerProvider,
        eventBusProvider,
        networkConnectionRequiredSectionProvider,
        offlineDialogNavigatorProvider,
        storeViewContextProvider);
  }
}
