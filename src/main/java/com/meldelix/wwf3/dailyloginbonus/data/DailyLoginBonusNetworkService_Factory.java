/*
 * Dagger factory for DailyLoginBonusNetworkService. On each get() it takes one
 * WFDailyLoginBonusProvider and one mock provider from its two providers and passes them to the
 * package-private constructor.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DailyLoginBonusNetworkService_Factory implements Factory<DailyLoginBonusNetworkService> {
  private final Provider<WFDailyLoginBonusProvider> wfProvider;

  private final Provider<DailyLoginBonusMockNetworkProvider> mockProvider;

  public DailyLoginBonusNetworkService_Factory(
      Provider<WFDailyLoginBonusProvider> wfProvider,
      Provider<DailyLoginBonusMockNetworkProvider> mockProvider) {
    this.wfProvider = wfProvider;
    this.mockProvider = mockProvider;
  }

  @Override
  public DailyLoginBonusNetworkService get() {
    // Order matters: the first argument becomes the network provider and the second the
    // fixed-response one.
    return new DailyLoginBonusNetworkService(wfProvider.get(), mockProvider.get());
  }

  public static Factory<DailyLoginBonusNetworkService> create(
      Provider<WFDailyLoginBonusProvider> wfProvider,
      Provider<DailyLoginBonusMockNetworkProvider> mockProvider) {
    // Only stores the two providers; nothing is resolved until get().
    return new DailyLoginBonusNetworkService_Factory(wfProvider, mockProvider);
  }

  /**
   * Builds the service straight from instances already in hand, bypassing the Provider lookups
   * that get() performs.
   */
  public static DailyLoginBonusNetworkService newDailyLoginBonusNetworkService(
      WFDailyLoginBonusProvider wfProvider, DailyLoginBonusMockNetworkProvider mockProvider) {
    return new DailyLoginBonusNetworkService(wfProvider, mockProvider);
  }
}
