/*
 * Supplies the activity binding by calling GameListViewDxModule.provideActivity on each get().
 * Dagger's Preconditions.checkNotNull turns a null result into a NullPointerException with the
 * given message, instead of letting null reach a consumer.
 */
package com.meldelix.words2.gameslist.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GameListViewDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final GameListViewDxModule module;

  public GameListViewDxModule_ProvideActivityFactory(GameListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(GameListViewDxModule module) {
    return new GameListViewDxModule_ProvideActivityFactory(module);
  }
}
