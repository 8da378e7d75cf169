/*
 * Dagger members injector that fills a RewardDrawerFragment's fields from six providers and
 * delegates each field to the injectors of MvpFragment and DrawerFragment. The MvpFragment helpers
 * receive the providers themselves. The DrawerFragment fields get values fetched with get at
 * injection time.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.common.drawer.DrawerFragmentEOSConfig;
import com.meldelix.wwf3.common.drawer.DrawerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardDrawerFragment_MembersInjector implements MembersInjector<RewardDrawerFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again.
   */
  private final Provider<RewardDrawerPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DrawerFragmentEOSConfig> eosConfigProvider;

  /**
   * The constructor and create take the same six providers in the same order; each has a different
   * type, so two cannot be swapped without a compile error.
   */
  public RewardDrawerFragment_MembersInjector(
      Provider<RewardDrawerPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> eosConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
  }

  /**
   * Static entry used to build the injector; it forwards to the constructor with no checks on the
   * providers.
   */
  public static MembersInjector<RewardDrawerFragment> create(
      Provider<RewardDrawerPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> eosConfigProvider) {
    return new RewardDrawerFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider,
        connectivityManagerProvider,
        eosConfigProvider);
  }

  @Override
  public void injectMembers(RewardDrawerFragment instance) {
    // Base MvpFragment members go first and receive the providers directly; how each one is read
    // is up to MvpFragment_MembersInjector.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Each get here runs once per injection, so an unscoped binding yields a new adapter,
    // connectivity manager or config for every injected fragment.
    DrawerFragment_MembersInjector.injectMRecyclerViewAdapter(
        instance, recyclerViewAdapterProvider.get());
    DrawerFragment_MembersInjector.injectMConnectivityManager(
        instance, connectivityManagerProvider.get());
    DrawerFragment_MembersInjector.injectMDrawerFragmentEOSConfig(
        instance, eosConfigProvider.get());
  }
}
