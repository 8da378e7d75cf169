/*
 * Dagger factory that builds Words2ZLMCHttpRemoteService from a BuzzStatsProvider and a
 * ProfileProvider.
 */
package com.meldelix.words2.userstats.data;

import com.meldelix.words2.zlmc.data.ProfileProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class Words2ZLMCHttpRemoteService_Factory implements Factory<Words2ZLMCHttpRemoteService> {
  private final Provider<BuzzStatsProvider> buzzStatsProviderProvider;
  private final Provider<ProfileProvider> profileProviderProvider;

  public Words2ZLMCHttpRemoteService_Factory(Provider<BuzzStatsProvider> buzzStatsProviderProvider, Provider<ProfileProvider> profileProviderProvider) {
    this.buzzStatsProviderProvider = buzzStatsProviderProvider;
    this.profileProviderProvider = profileProviderProvider;
  }

  @Override
  public Words2ZLMCHttpRemoteService get() {
    // Each call resolves both providers and constructs a new service, even though the class is
    // @Singleton. A single shared instance depends on the caching wrapped around this factory.
    return new Words2ZLMCHttpRemoteService(buzzStatsProviderProvider.get(), profileProviderProvider.get());
  }

  /**
   * Only stores the two providers in the order given.
   */
  public static Factory<Words2ZLMCHttpRemoteService> create(Provider<BuzzStatsProvider> buzzStatsProviderProvider, Provider<ProfileProvider> profileProviderProvider) {
    return new Words2ZLMCHttpRemoteService_Factory(buzzStatsProviderProvider, profileProviderProvider);
  }
}
