/*
 * Dagger Factory that builds a SoloSeriesActiveGameManager from seven providers. On each build it
 * calls every provider's get() once and passes the results in the constructor's parameter order.
 */
package com.meldelix.wwf3.soloseries;

import com.meldelix.wwf3.base.localstorage.LocalStorage;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.soloseries.protocol.W3SoloSeriesProtocol;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloSeriesActiveGameManager_Factory implements Factory<SoloSeriesActiveGameManager> {
  /**
   * Providers are stored instead of values, so no dependency is resolved until get() runs.
   */
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  private final Provider<LocalStorage> localStorageProvider;
  private final Provider<W3SoloSeriesProtocol> protocolProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;

  public SoloSeriesActiveGameManager_Factory(
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on the first get().
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert protocolProvider != null;
    this.protocolProvider = protocolProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final SoloSeriesActiveGameManager get() {  
    // No instance is kept here, so each call constructs a new manager from whatever each provider
    // currently returns.
    return new SoloSeriesActiveGameManager(gameCenterProvider.get(), userCenterProvider.get(), localStorageProvider.get(), protocolProvider.get(), stateManagerProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Does the same as the constructor but returns the Factory interface type, for callers that wire
   * by that type.
   */
  public static Factory<SoloSeriesActiveGameManager> create(
      Provider<Words2GameCenter> gameCenterProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<LocalStorage> localStorageProvider,
      Provider<W3SoloSeriesProtocol> protocolProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider) {  
    return new SoloSeriesActiveGameManager_Factory(gameCenterProvider, userCenterProvider, localStorageProvider, protocolProvider, stateManagerProvider, eosConfigProvider, taxonomyHelperProvider);
  }
}
