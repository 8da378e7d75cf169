/*
 * Builds XPromoManager from one Provider per dependency. The constructor only stores the
 * providers, and get() asks each one for a value and passes the values in the manager's
 * constructor order. The eight providers match the constructor's parameters one to one, so the
 * argument order in get() must follow that constructor.
 */
package com.meldelix.words2.xpromo.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.xpromo.data.XPromoRepository;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class XPromoManager_Factory implements Factory<XPromoManager> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<XPromoRepository> xPromoRepositoryProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<XPromoEOSConfig> eosConfigProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  /**
   * This value is unboxed when get() passes it to the boolean parameter, so a provider that yields
   * null makes get() throw NullPointerException.
   */
  private final Provider<Boolean> shouldShowAdsProvider;

  /**
   * Nothing is resolved here; each provider is first asked in get().
   */
  public XPromoManager_Factory(Provider<Words2Application> applicationProvider, Provider<XPromoRepository> xPromoRepositoryProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> shouldShowAdsProvider) {
    this.applicationProvider = applicationProvider;
    this.xPromoRepositoryProvider = xPromoRepositoryProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.eventBusProvider = eventBusProvider;
    this.popupManagerProvider = popupManagerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.shouldShowAdsProvider = shouldShowAdsProvider;
  }

  @Override
  public XPromoManager get() {
    // This method caches nothing. Every call resolves all eight dependencies again and returns a
    // new manager, so sharing one instance depends on whoever holds this factory reusing the
    // result.
    return new XPromoManager(applicationProvider.get(), xPromoRepositoryProvider.get(), trackHelperProvider.get(), eventBusProvider.get(), popupManagerProvider.get(), eosConfigProvider.get(), exceptionLoggerProvider.get(), shouldShowAdsProvider.get());
  }

  /**
   * A static path that does the same as the constructor but returns the Factory interface type.
   */
  public static Factory<XPromoManager> create(Provider<Words2Application> applicationProvider, Provider<XPromoRepository> xPromoRepositoryProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<PopupManager> popupManagerProvider, Provider<XPromoEOSConfig> eosConfigProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<Boolean> shouldShowAdsProvider) {
    return new XPromoManager_Factory(applicationProvider, xPromoRepositoryProvider, trackHelperProvider, eventBusProvider, popupManagerProvider, eosConfigProvider, exceptionLoggerProvider, shouldShowAdsProvider);
  }
}
