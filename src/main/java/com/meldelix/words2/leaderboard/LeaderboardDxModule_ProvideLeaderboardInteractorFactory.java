/*
 * Wraps the module's interactor method as a Factory, which re-casts the module's view on each get
 * call and rejects null.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.leaderboard.ui.LeaderboardEntryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaderboardDxModule_ProvideLeaderboardInteractorFactory implements Factory<LeaderboardEntryPresenter.Interactor> {
  private final LeaderboardDxModule module;

  public LeaderboardDxModule_ProvideLeaderboardInteractorFactory(LeaderboardDxModule module) {
    this.module = module;
  }

  @Override
  public final LeaderboardEntryPresenter.Interactor get() {
    // The cast runs inside the module method. A view that is not an Interactor fails there with
    // ClassCastException. A null view passes the cast and then throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideLeaderboardInteractor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeaderboardEntryPresenter.Interactor> create(LeaderboardDxModule module) {
    return new LeaderboardDxModule_ProvideLeaderboardInteractorFactory(module);
  }
}
