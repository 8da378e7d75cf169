/*
 * Exposes the module's spacer flag as a Factory of Boolean and re-reads the boolean resource on
 * every get call.
 */
package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;

public final class LeaderboardDxModule_ProvideUseSpacersFactory implements Factory<Boolean> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideUseSpacersFactory(LeaderboardDxModule module) {
    this.module = module;
  }

  @Override
  public final Boolean get() {
    // The value is autoboxed from a primitive, so it is never null and needs no check.
    return module.provideUseSpacers();
  }

  public static Factory<Boolean> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideUseSpacersFactory(module);
  }
}
