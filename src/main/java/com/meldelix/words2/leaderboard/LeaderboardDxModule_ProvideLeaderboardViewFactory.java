/*
 * Wraps the module's view method as a Factory that returns the view the module was constructed
 * with on every get.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.leaderboard.ui.LeaderboardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideLeaderboardViewFactory implements Factory<LeaderboardView> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideLeaderboardViewFactory(LeaderboardDxModule module) {
    this.module = module;
  }

  @Override
  public final LeaderboardView get() {
    // The module stores whatever view it was given, so a null view first shows up here as a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLeaderboardView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaderboardView> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideLeaderboardViewFactory(module);
  }
}
