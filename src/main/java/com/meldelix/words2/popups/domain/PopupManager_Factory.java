/*
 * Dagger factory for PopupManager, which depends on eleven collaborators, from the event bus and
 * EOS settings to ads, React Native and forced updates. The factory holds one provider per
 * collaborator, and on every get it resolves all eleven and builds a new PopupManager from them.
 * Any sharing of the result, or of the collaborators, comes from how the providers passed to
 * create are scoped.
 */
package com.meldelix.words2.popups.domain;

import com.meldelix.wfframework.appmodel.user.IUserCenter;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.economy.domain.AdsManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wwf3.popups.domain.PopupTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupManager_Factory implements Factory<PopupManager> {
  /**
   * One provider per PopupManager constructor parameter, declared in the order get passes them.
   */
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EOSManager> eosManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ConfigManager> configManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<IUserCenter> userCenterProvider;
  private final Provider<PopupTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<AdsManager> adsManagerProvider;
  private final Provider<ActivityLifecycleListener> lifecycleListenerProvider;
  private final Provider<RNHelper> rnHelperProvider;
  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Only stores the providers, so no collaborator is created while the factory is set up;
   * dependencies are fetched at get time.
   */
  public PopupManager_Factory(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<IUserCenter> userCenterProvider, Provider<PopupTaxonomyHelper> taxonomyHelperProvider, Provider<AdsManager> adsManagerProvider, Provider<ActivityLifecycleListener> lifecycleListenerProvider, Provider<RNHelper> rnHelperProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.lifecycleListenerProvider = lifecycleListenerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  @Override
  public PopupManager get() {
    // Calls each provider once, in field order, then constructs PopupManager. A provider that
    // throws aborts the whole call and no PopupManager is produced. A second get repeats every
    // lookup and returns a different PopupManager object.
    return new PopupManager(eventBusProvider.get(), eosManagerProvider.get(), exceptionLoggerProvider.get(), configManagerProvider.get(), applicationProvider.get(), userCenterProvider.get(), taxonomyHelperProvider.get(), adsManagerProvider.get(), lifecycleListenerProvider.get(), rnHelperProvider.get(), forceUpdateManagerProvider.get());
  }

  /**
   * Static entry point taking the eleven providers in constructor order and wrapping them in a new
   * factory; calling it resolves nothing.
   */
  public static Factory<PopupManager> create(Provider<EventBus> eventBusProvider, Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<ConfigManager> configManagerProvider, Provider<Words2Application> applicationProvider, Provider<IUserCenter> userCenterProvider, Provider<PopupTaxonomyHelper> taxonomyHelperProvider, Provider<AdsManager> adsManagerProvider, Provider<ActivityLifecycleListener> lifecycleListenerProvider, Provider<RNHelper> rnHelperProvider, Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new PopupManager_Factory(eventBusProvider, eosManagerProvider, exceptionLoggerProvider, configManagerProvider, applicationProvider, userCenterProvider, taxonomyHelperProvider, adsManagerProvider, lifecycleListenerProvider, rnHelperProvider, forceUpdateManagerProvider);
  }
}
