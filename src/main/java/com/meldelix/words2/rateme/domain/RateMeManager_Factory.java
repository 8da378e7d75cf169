/*
 * Dagger factory for RateMeManager that keeps one provider for each of the seven constructor
 * parameters. On every get it resolves them all and builds a new RateMeManager. Whether the result
 * is shared, as the class's @Singleton scope implies, depends on how the component wraps this
 * factory.
 */
package com.meldelix.words2.rateme.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.userpreferences.data.Words2UserPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateMeManager_Factory implements Factory<RateMeManager> {
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<Words2UserPreferences> userPreferencesProvider;
  private final Provider<RateMeEOSConfig> rateMeEOSConfigProvider;
  private final Provider<LapsedUserManager> lapsedUserManagerProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  /**
   * Typed as a plain String provider because the qualifier is not part of the type. The provider
   * passed to create has to be the one for the "version_name" binding, since any String provider
   * would compile here.
   */
  private final Provider<String> versionNameProvider;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public RateMeManager_Factory(Provider<PopupManager> popupManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<RateMeEOSConfig> rateMeEOSConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<Words2Application> applicationProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<String> versionNameProvider) {
    this.popupManagerProvider = popupManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.rateMeEOSConfigProvider = rateMeEOSConfigProvider;
    this.lapsedUserManagerProvider = lapsedUserManagerProvider;
    this.applicationProvider = applicationProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.versionNameProvider = versionNameProvider;
  }

  @Override
  public RateMeManager get() {
    // Arguments follow field order, which has to match RateMeManager's constructor;
    // versionNameProvider.get() supplies the final String parameter.
    return new RateMeManager(popupManagerProvider.get(), userPreferencesProvider.get(), rateMeEOSConfigProvider.get(), lapsedUserManagerProvider.get(), applicationProvider.get(), connectivityManagerProvider.get(), versionNameProvider.get());
  }

  /**
   * Static entry point taking the providers in constructor order and wrapping them in a new
   * factory.
   */
  public static Factory<RateMeManager> create(Provider<PopupManager> popupManagerProvider, Provider<Words2UserPreferences> userPreferencesProvider, Provider<RateMeEOSConfig> rateMeEOSConfigProvider, Provider<LapsedUserManager> lapsedUserManagerProvider, Provider<Words2Application> applicationProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<String> versionNameProvider) {
    return new RateMeManager_Factory(popupManagerProvider, userPreferencesProvider, rateMeEOSConfigProvider, lapsedUserManagerProvider, applicationProvider, connectivityManagerProvider, versionNameProvider);
  }
}
