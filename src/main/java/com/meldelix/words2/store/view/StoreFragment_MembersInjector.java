/*
 * Fills a StoreFragment's injectable fields from eight providers. The presenter, view lifecycle
 * relay and exception logger belong to the MvpFragment base class and are set through
 * MvpFragment_MembersInjector. The three RecyclerViewAdapter fields, the application and the
 * coin-balance use case are assigned directly to the fragment's package-visible fields. create
 * passes its arguments straight to the constructor, and each static injectM method sets exactly
 * one subclass field.
 */
package com.meldelix.words2.store.view;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<StorePresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Three providers share the type RecyclerViewAdapter and are told apart only by position. A
   * caller must pass the store, inventory and banner adapters in the constructor's order, or the
   * fragment's lists receive the wrong adapters with no type error.
   */
  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  /**
   * Provides the coin-balance use case; it is assigned last, after the application.
   */
  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  public StoreFragment_MembersInjector(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {  
    // Each null check runs only when Java assertions are enabled; with assertions off, a null
    // provider is stored and fails when get is first called on it.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;  
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    assert storeAdapterProvider != null;
    this.storeAdapterProvider = storeAdapterProvider;  
    assert inventoryAdapterProvider != null;
    this.inventoryAdapterProvider = inventoryAdapterProvider;  
    assert bannerAdapterProvider != null;
    this.bannerAdapterProvider = bannerAdapterProvider;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert getCoinBalanceUseCaseProvider != null;
    this.getCoinBalanceUseCaseProvider = getCoinBalanceUseCaseProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<StorePresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {  
      // The eight providers are forwarded unchanged in constructor order, so the same positional
      // rule for the three adapter providers applies here.
      return new StoreFragment_MembersInjector(
          presenterProvider, 
          viewLifecycleRelayProvider, 
          exceptionLoggerProvider, 
          storeAdapterProvider, 
          inventoryAdapterProvider, 
          bannerAdapterProvider, 
          applicationProvider, 
          getCoinBalanceUseCaseProvider);
  }

  @Override
  public final void injectMembers(StoreFragment instance) {  
    // A null target is rejected before any field is touched, so a failed call leaves nothing
    // half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the subclass's own fields, so the fragment receives
    // the base-class fields first and the five fields declared on StoreFragment after them.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Each adapter provider's get is called once here; whether the three adapters are distinct
    // objects depends on how each provider is scoped.
    instance.storeAdapter = storeAdapterProvider.get();
    instance.inventoryAdapter = inventoryAdapterProvider.get();
    instance.bannerAdapter = bannerAdapterProvider.get();
    instance.application = applicationProvider.get();
    instance.getCoinBalanceUseCase = getCoinBalanceUseCaseProvider.get();
  }

  /**
   * Sets only storeAdapter; the other fields keep whatever values they already hold.
   */
  public static void injectMStoreAdapter(StoreFragment instance, Provider<RecyclerViewAdapter> storeAdapterProvider) {
    instance.storeAdapter = storeAdapterProvider.get();
  }

  /**
   * Sets only inventoryAdapter, calling the provider's get once.
   */
  public static void injectMInventoryAdapter(StoreFragment instance, Provider<RecyclerViewAdapter> inventoryAdapterProvider) {
    instance.inventoryAdapter = inventoryAdapterProvider.get();
  }

  /**
   * Sets only bannerAdapter, calling the provider's get once.
   */
  public static void injectMBannerAdapter(StoreFragment instance, Provider<RecyclerViewAdapter> bannerAdapterProvider) {
    instance.bannerAdapter = bannerAdapterProvider.get();
  }

  /**
   * Sets only the application field, calling the provider's get once.
   */
  public static void injectMApplication(StoreFragment instance, Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }

  /**
   * Sets only getCoinBalanceUseCase, calling the provider's get once.
   */
  public static void injectMGetCoinBalanceUseCase(StoreFragment instance, Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    instance.getCoinBalanceUseCase = getCoinBalanceUseCaseProvider.get();
  }
}
