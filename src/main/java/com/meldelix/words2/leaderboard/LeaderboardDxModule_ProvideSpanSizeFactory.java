/*
 * Exposes the module's fixed span size as a Factory of Integer; get autoboxes the int, so every
 * call yields 1.
 */
package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;

public final class LeaderboardDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideSpanSizeFactory(LeaderboardDxModule module) {
    this.module = module;
  }

  @Override
  public final Integer get() {
    // A primitive int cannot be null, so no null check is needed after boxing.
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideSpanSizeFactory(module);
  }
}
