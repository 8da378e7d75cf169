/*
 * Wraps the module's activity method as a Factory so the graph can request the activity on demand,
 * and rejects a null result.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideActivityFactory(LeaderboardDxModule module) {
    this.module = module;
  }

  @Override
  public final Words2UXBaseActivity get() {
    // A null activity from the module throws a NullPointerException with this message instead of
    // reaching dependents.
    return Preconditions.checkNotNull(module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideActivityFactory(module);
  }
}
