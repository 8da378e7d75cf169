/*
 * Builds MysteryBoxManager instances for dependency injection from a claimable-manager provider
 * and an economy-manager provider.
 */
package com.meldelix.wwf3.mysterybox;

import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.words2.economy.EconomyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MysteryBoxManager_Factory implements Factory<MysteryBoxManager> {
  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public MysteryBoxManager_Factory(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    // These asserts check for null providers only when assertions are enabled.
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public MysteryBoxManager get() {    
    // Every call constructs a new manager and resolves both providers again, and each new manager
    // starts its own background package scan in its constructor.
    return new MysteryBoxManager(claimableManagerProvider.get(), economyManagerProvider.get());
  }

  public static Factory<MysteryBoxManager> create(
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new MysteryBoxManager_Factory(claimableManagerProvider, economyManagerProvider);
  }
}
