/*
 * Dagger factory that builds AdsManager from five providers, one for each constructor argument.
 * get() goes through provideInstance, which pulls every dependency from its provider at build
 * time. newAdsManager takes already resolved instances instead. No reuse happens here: each get()
 * constructs a new manager, and that constructor registers it on the event bus again.
 */
package com.meldelix.wwf3.economy.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.ads.ZADEAdManager;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsManager_Factory implements Factory<AdsManager> {
  private final Provider<Words2UserPreferences> preferencesProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ZADEAdManager> adManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until get() or provideInstance runs.
   */
  public AdsManager_Factory(Provider<Words2UserPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<ZADEAdManager> adManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {  
    this.preferencesProvider = preferencesProvider;
    this.eventBusProvider = eventBusProvider;
    this.applicationProvider = applicationProvider;
    this.adManagerProvider = adManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override 
  public AdsManager get() {  
    return provideInstance(preferencesProvider, eventBusProvider, applicationProvider, adManagerProvider, trackHelperProvider);
  }

  public static AdsManager provideInstance(Provider<Words2UserPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<ZADEAdManager> adManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {  
    // The argument order must match the AdsManager constructor: preferences, event bus,
    // application, ad manager, track helper.
    return new AdsManager(preferencesProvider.get(), eventBusProvider.get(), applicationProvider.get(), adManagerProvider.get(), trackHelperProvider.get());
  }

  public static AdsManager_Factory create(Provider<Words2UserPreferences> preferencesProvider, Provider<EventBus> eventBusProvider, Provider<Words2Application> applicationProvider, Provider<ZADEAdManager> adManagerProvider, Provider<Words2ZTrackHelper> trackHelperProvider) {  
    return new AdsManager_Factory(preferencesProvider, eventBusProvider, applicationProvider, adManagerProvider, trackHelperProvider);
  }

  /**
   * Builds directly from dependencies the caller already holds, bypassing the providers.
   */
  public static AdsManager newAdsManager(Words2UserPreferences preferences, EventBus eventBus, Words2Application application, ZADEAdManager adManager, Words2ZTrackHelper trackHelper) {  
    return new AdsManager(preferences, eventBus, application, adManager, trackHelper);
  }
}
