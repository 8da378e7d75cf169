/*
 * Dagger members injector for W3StoreFragment. It holds one provider per injected field. On
 * injectMembers, it fills the fields of the MVP fragment base and then those of StoreFragment by
 * delegating to each base class's static injector helpers. No helper for W3StoreFragment's own
 * class is called, so only inherited fields are set. The three RecyclerViewAdapter providers share
 * a type and are told apart only by position, so they must be passed in the order store,
 * inventory, banner.
 */
package com.meldelix.wwf3.ui.store;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inventory.usecase.GetCoinBalanceUseCase;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.store.presenter.StorePresenter;
import com.meldelix.words2.store.view.StoreFragment_MembersInjector;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3StoreFragment_MembersInjector implements MembersInjector<W3StoreFragment> {
  /**
   * Presenter provider; together with the relay and logger providers, it feeds the MVP base
   * fields.
   */
  private final Provider<StorePresenter> storePresenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Three adapter providers of the same type. The parameter order in the constructor and in create
   * decides which field each one fills.
   */
  private final Provider<RecyclerViewAdapter> storeAdapterProvider;

  private final Provider<RecyclerViewAdapter> inventoryAdapterProvider;

  private final Provider<RecyclerViewAdapter> bannerAdapterProvider;

  /**
   * Application and coin-balance providers feed the last two StoreFragment fields.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider;

  public W3StoreFragment_MembersInjector(
      Provider<StorePresenter> storePresenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {  
    // These asserts run only when assertions are enabled on the VM. Otherwise a null provider is
    // stored without any check.
    assert storePresenterProvider != null;
    this.storePresenterProvider = storePresenterProvider;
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

  /**
   * Static entry point that forwards the providers unchanged to the constructor, in the same
   * order.
   */
  public static MembersInjector<W3StoreFragment> create(
      Provider<StorePresenter> storePresenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> storeAdapterProvider,
      Provider<RecyclerViewAdapter> inventoryAdapterProvider,
      Provider<RecyclerViewAdapter> bannerAdapterProvider,
      Provider<Words2Application> applicationProvider,
      Provider<GetCoinBalanceUseCase> getCoinBalanceUseCaseProvider) {
    return new W3StoreFragment_MembersInjector(
        storePresenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        storeAdapterProvider,
        inventoryAdapterProvider,
        bannerAdapterProvider,
        applicationProvider,
        getCoinBalanceUseCaseProvider);
  }

  @Override
  public void injectMembers(W3StoreFragment instance) {
    // A null fragment is rejected before any field is touched, so no partial injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The MVP base fields are injected first, then the store fields. Each helper is handed the
    // provider rather than an already obtained value.
    MvpFragment_MembersInjector.injectMPresenter(instance, storePresenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Store, inventory and banner adapters follow, matching the constructor order of their
    // providers.
    StoreFragment_MembersInjector.injectMStoreAdapter(instance, storeAdapterProvider);
    StoreFragment_MembersInjector.injectMInventoryAdapter(instance, inventoryAdapterProvider);
    StoreFragment_MembersInjector.injectMBannerAdapter(instance, bannerAdapterProvider);
    StoreFragment_MembersInjector.injectMApplication(instance, applicationProvider);
    StoreFragment_MembersInjector.injectMGetCoinBalanceUseCase(instance, getCoinBalanceUseCaseProvider);
  }
}
