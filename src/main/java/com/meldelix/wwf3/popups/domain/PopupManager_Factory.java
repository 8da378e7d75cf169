/*
 * Builds PopupManager instances for Dagger from eleven providers, one per constructor argument.
 * The constructor only stores the providers, and nothing is resolved until get() runs. get()
 * passes the providers to provideInstance, where each provider's get() is called once and the
 * results go to the PopupManager constructor in a fixed order. create() wraps providers the same
 * way, while newPopupManager skips providers for callers that already hold the instances. Nothing
 * is cached here, so every get() call yields a new PopupManager.
 */
package com.meldelix.wwf3.popups.domain;

import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.ActivityLifecycleListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.economy.domain.AdsManager;
import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.forceupdate.ForceUpdateManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.wfframework.appmodel.user.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holding providers instead of values defers every lookup to get(). Whether two PopupManagers
 * share a dependency depends on what each provider returns, not on this class.
 */
public final class PopupManager_Factory implements Factory<PopupManager> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<EOSManager> eosManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider;

  private final Provider<AdsManager> adsManagerProvider;

  private final Provider<ActivityLifecycleListener> activityLifecycleListenerProvider;

  private final Provider<RNHelper> rnHelperProvider;

  private final Provider<ForceUpdateManager> forceUpdateManagerProvider;

  /**
   * Stores the providers without calling them and without null checks, so a null provider only
   * fails, with a NullPointerException, once get() reaches it.
   */
  public PopupManager_Factory(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    // The field assignments mirror the constructor parameters one for one. Adding a PopupManager
    // dependency means a new field and parameter here, plus matching changes in provideInstance,
    // create and newPopupManager.
    this.eventBusProvider = eventBusProvider;
    this.eosManagerProvider = eosManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
    this.words2ApplicationProvider = words2ApplicationProvider;
    this.userCenterProvider = userCenterProvider;
    this.popupTaxonomyHelperProvider = popupTaxonomyHelperProvider;
    this.adsManagerProvider = adsManagerProvider;
    this.activityLifecycleListenerProvider = activityLifecycleListenerProvider;
    this.rnHelperProvider = rnHelperProvider;
    this.forceUpdateManagerProvider = forceUpdateManagerProvider;
  }

  @Override
  public PopupManager get() {
    // Delegates to the static provideInstance, so this instance and callers holding only providers
    // share one construction path.
    return provideInstance(eventBusProvider, eosManagerProvider, exceptionLoggerProvider,
        configManagerProvider, words2ApplicationProvider, userCenterProvider,
        popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider,
        rnHelperProvider, forceUpdateManagerProvider);
  }

  public static PopupManager provideInstance(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    // Java evaluates arguments left to right, so providers are resolved in this order. A provider
    // that throws stops construction before later providers are asked. The argument order must
    // track the PopupManager constructor's parameter order.
    return new PopupManager(eventBusProvider.get(), eosManagerProvider.get(),
        exceptionLoggerProvider.get(), configManagerProvider.get(),
        words2ApplicationProvider.get(), userCenterProvider.get(),
        popupTaxonomyHelperProvider.get(), adsManagerProvider.get(),
        activityLifecycleListenerProvider.get(), rnHelperProvider.get(),
        forceUpdateManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; call get() on the result to obtain a
   * PopupManager.
   */
  public static PopupManager_Factory create(Provider<EventBus> eventBusProvider,
      Provider<EOSManager> eosManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<Words2Application> words2ApplicationProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<PopupTaxonomyHelper> popupTaxonomyHelperProvider,
      Provider<AdsManager> adsManagerProvider,
      Provider<ActivityLifecycleListener> activityLifecycleListenerProvider,
      Provider<RNHelper> rnHelperProvider,
      Provider<ForceUpdateManager> forceUpdateManagerProvider) {
    return new PopupManager_Factory(eventBusProvider, eosManagerProvider, exceptionLoggerProvider,
        configManagerProvider, words2ApplicationProvider, userCenterProvider,
        popupTaxonomyHelperProvider, adsManagerProvider, activityLifecycleListenerProvider,
        rnHelperProvider, forceUpdateManagerProvider);
  }

  /**
   * Builds a PopupManager straight from resolved instances, using the same argument order as
   * provideInstance but with no provider lookups.
   */
  public static PopupManager newPopupManager(EventBus eventBus, EOSManager eosManager,
      ExceptionLogger exceptionLogger, ConfigManager configManager,
      Words2Application words2Application, IUserCenter userCenter,
      PopupTaxonomyHelper popupTaxonomyHelper, AdsManager adsManager,
      ActivityLifecycleListener activityLifecycleListener, RNHelper rnHelper,
      ForceUpdateManager forceUpdateManager) {
    return new PopupManager(eventBus, eosManager, exceptionLogger, configManager,
        words2Application, userCenter, popupTaxonomyHelper, adsManager, activityLifecycleListener,
        rnHelper, forceUpdateManager);
  }
}
