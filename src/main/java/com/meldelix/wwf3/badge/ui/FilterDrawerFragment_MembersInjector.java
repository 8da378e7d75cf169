/*
 * Fills the dependency fields of a FilterDrawerFragment from seven providers that are held since
 * construction. injectMembers works from the base classes downward: first the three MvpFragment
 * fields, then the three DrawerFragment fields, and last the fragment's own badge-type relay. The
 * MvpFragment helpers receive the Provider objects themselves. The DrawerFragment helpers and the
 * relay setter receive values resolved with get() at injection time.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.common.drawer.DrawerFragmentEOSConfig;
import com.meldelix.wwf3.common.drawer.DrawerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * One injector can serve many fragments. Each injectMembers call resolves the four get()-based
 * values again, so whether two fragments share an instance depends on what those providers return.
 */
public final class FilterDrawerFragment_MembersInjector implements MembersInjector<FilterDrawerFragment> {
  private final Provider<FilterDrawerPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DrawerFragmentEOSConfig> drawerFragmentEOSConfigProvider;

  /**
   * Supplies the PublishRelay<BadgeType> that injectMFilterRelay stores in the fragment's
   * filterChangedRelay field, despite the method's name.
   */
  private final Provider<PublishRelay<BadgeType>> filterRelayProvider;

  public FilterDrawerFragment_MembersInjector(
      Provider<FilterDrawerPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> drawerFragmentEOSConfigProvider,
      Provider<PublishRelay<BadgeType>> filterRelayProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.drawerFragmentEOSConfigProvider = drawerFragmentEOSConfigProvider;
    this.filterRelayProvider = filterRelayProvider;
  }

  /**
   * Static entry point that only wraps the constructor. It takes the providers in the same order
   * and stores them without resolving any of them.
   */
  public static MembersInjector<FilterDrawerFragment> create(
      Provider<FilterDrawerPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DrawerFragmentEOSConfig> drawerFragmentEOSConfigProvider,
      Provider<PublishRelay<BadgeType>> filterRelayProvider) {
    return new FilterDrawerFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider, connectivityManagerProvider, drawerFragmentEOSConfigProvider, filterRelayProvider);
  }

  /**
   * Calling this twice on the same fragment overwrites every field with freshly resolved values,
   * because nothing checks for an earlier injection.
   */
  @Override
  public void injectMembers(FilterDrawerFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    DrawerFragment_MembersInjector.injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    DrawerFragment_MembersInjector.injectMConnectivityManager(instance, connectivityManagerProvider.get());
    DrawerFragment_MembersInjector.injectMDrawerFragmentEOSConfig(instance, drawerFragmentEOSConfigProvider.get());
    injectMFilterRelay(instance, filterRelayProvider.get());
  }

  /**
   * Public and static, so other injection code can set the relay on a fragment without building
   * this injector. It is a plain field write with no null check.
   */
  public static void injectMFilterRelay(FilterDrawerFragment instance,
      PublishRelay<BadgeType> mFilterRelay) {
    instance.filterChangedRelay = mFilterRelay;
  }
}
