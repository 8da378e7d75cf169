/*
 * Fills a DrawerFragment's injected fields. The presenter, view lifecycle relay and exception
 * logger are handed as providers to the MvpFragment injector's static methods. The adapter,
 * connectivity manager and EOS config are resolved with get() at injection time and assigned
 * directly. The class is generic over the presenter type, so one injector serves any
 * DrawerPresenter subtype.
 */
package com.meldelix.wwf3.common.drawer;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector<Presenter extends DrawerPresenter>
    implements MembersInjector<DrawerFragment<Presenter>> {
  /**
   * Passed on unresolved; the MvpFragment injector decides when to call get on it.
   */
  private final Provider<Presenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DrawerFragmentEOSConfig> drawerEOSConfigProvider;

  public DrawerFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> drawerEOSConfigProvider) {  
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.drawerEOSConfigProvider = drawerEOSConfigProvider;
  }

  public static <Presenter extends DrawerPresenter> MembersInjector<DrawerFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> drawerEOSConfigProvider) {  
    return new DrawerFragment_MembersInjector<Presenter>(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider, connectivityManagerProvider, drawerEOSConfigProvider);
  }

  @Override
  public void injectMembers(DrawerFragment<Presenter> instance) {  
    // Base-class members are injected first, then the DrawerFragment's own fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    // The raw Provider cast means the compiler does not check this provider's element type against
    // the parameter it is passed to.
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, (Provider) exceptionLoggerProvider);
    // Each of these get() calls happens once per injectMembers call; whether it returns a new
    // object depends on that provider's scope.
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    injectMConnectivityManager(instance, connectivityManagerProvider.get());
    injectMDrawerFragmentEOSConfig(instance, drawerEOSConfigProvider.get());
  }

  /**
   * Public static so other code can set the field with a value it already has, without a provider;
   * this needs the field to be visible in this package.
   */
  public static <Presenter extends DrawerPresenter> void injectMRecyclerViewAdapter(
      DrawerFragment<Presenter> instance, RecyclerViewAdapter drawerAdapter) {
    instance.mDrawerAdapter = drawerAdapter;
  }

  public static <Presenter extends DrawerPresenter> void injectMConnectivityManager(
      DrawerFragment<Presenter> instance, Words2ConnectivityManager connectivityManager) {
    instance.mConnectivityManager = connectivityManager;
  }

  /**
   * Assigns the drawer EOS config that the fragment reads through its package-private getters.
   */
  public static <Presenter extends DrawerPresenter> void injectMDrawerFragmentEOSConfig(
      DrawerFragment<Presenter> instance, DrawerFragmentEOSConfig eosConfig) {
    instance.mEosConfig = eosConfig;
  }
}
