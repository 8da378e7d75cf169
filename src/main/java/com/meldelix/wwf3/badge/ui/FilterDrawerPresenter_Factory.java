/*
 * Builds FilterDrawerPresenter objects for the injection graph. The eight providers are stored
 * untouched at construction and resolved only inside get(), so nothing the presenter needs is
 * looked up until a presenter is requested. create is a static wrapper over the constructor with
 * the same argument order.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.words2.Words2Application;
import com.meldelix.wfframework.badge.datamodel.BadgeType;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.badge.FilterDrawerTaxonomyHelper;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() call yields a new presenter. Whether its dependencies are shared with other
 * presenters depends on what each provider returns.
 */
public final class FilterDrawerPresenter_Factory implements Factory<FilterDrawerPresenter> {
  /**
   * The presenter takes the fragment as a constructor argument, while the fragment's injector
   * receives a presenter provider, so the view and the presenter reference each other.
   */
  private final Provider<FilterDrawerFragment> fragmentProvider;

  private final Provider<PublishRelay<DrawerPresenter.DrawerState>> drawerStateRelayProvider;

  private final Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The presenter receives a FilterPresenterFactory, which builds a FilterPresenter from a
   * FilterViewData, rather than ready-made presenters.
   */
  private final Provider<FilterPresenterFactory> presenterFactoryProvider;

  /**
   * This is the ExceptionLogger from words2.exceptionlogger.domain. It is a different type from
   * the wfframework ExceptionLogger that FilterDrawerFragment_MembersInjector injects into the
   * fragment.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public FilterDrawerPresenter_Factory(
      Provider<FilterDrawerFragment> fragmentProvider,
      Provider<PublishRelay<DrawerPresenter.DrawerState>> drawerStateRelayProvider,
      Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider,
      Provider<Words2Application> applicationProvider,
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FilterPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.drawerStateRelayProvider = drawerStateRelayProvider;
    this.badgeTypeRelayProvider = badgeTypeRelayProvider;
    this.applicationProvider = applicationProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public FilterDrawerPresenter get() {
    // Arguments are resolved left to right in the constructor's parameter order. A provider that
    // throws stops construction before the later providers are called.
    return new FilterDrawerPresenter(fragmentProvider.get(), drawerStateRelayProvider.get(), badgeTypeRelayProvider.get(), applicationProvider.get(), taxonomyHelperProvider.get(), eventBusProvider.get(), presenterFactoryProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<FilterDrawerPresenter> create(
      Provider<FilterDrawerFragment> fragmentProvider,
      Provider<PublishRelay<DrawerPresenter.DrawerState>> drawerStateRelayProvider,
      Provider<PublishRelay<BadgeType>> badgeTypeRelayProvider,
      Provider<Words2Application> applicationProvider,
      Provider<FilterDrawerTaxonomyHelper> taxonomyHelperProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FilterPresenterFactory> presenterFactoryProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new FilterDrawerPresenter_Factory(fragmentProvider, drawerStateRelayProvider, badgeTypeRelayProvider, applicationProvider, taxonomyHelperProvider, eventBusProvider, presenterFactoryProvider, exceptionLoggerProvider);
  }
}
