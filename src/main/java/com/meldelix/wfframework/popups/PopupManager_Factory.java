/*
 * Dagger factory for PopupManager, holding one Provider for each of its seven constructor
 * dependencies. These are the event bus, EOSManager, exception logger, config manager,
 * application, user center and taxonomy helper. get() takes a value from every provider at that
 * moment and passes them in constructor order. Each call therefore builds a new PopupManager, and
 * the factory keeps no instance. create() is a static shorthand for the constructor.
 */
package com.meldelix.wfframework.popups;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PopupManager_Factory implements Factory<PopupManager> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<WFApplication> wfApplicationProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<PopupTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Only stores the providers; building the factory resolves no dependency.
   */
  public PopupManager_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ConfigManager> configManagerProvider, Provider<WFApplication> wfApplicationProvider, Provider<IUserCenter> userCenterProvider, Provider<PopupTaxonomyHelper> taxonomyHelperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
    this.wfApplicationProvider = wfApplicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public PopupManager get() {
    // The providers are read here and not in the constructor, so each dependency is resolved at
    // the time of the get() call. Each argument has its own type, which keeps the order from being
    // mixed up silently.
    return new PopupManager(eventBusProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get(), configManagerProvider.get(), wfApplicationProvider.get(), userCenterProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Same result as calling the constructor with these providers.
   */
  public static Factory<PopupManager> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ConfigManager> configManagerProvider, Provider<WFApplication> wfApplicationProvider, Provider<IUserCenter> userCenterProvider, Provider<PopupTaxonomyHelper> taxonomyHelperProvider) {
    return new PopupManager_Factory(eventBusProvider, eosManagerProvider, exceptionLoggerProvider, configManagerProvider, wfApplicationProvider, userCenterProvider, taxonomyHelperProvider);
  }
}
