/*
 * Builds a GameNavigator for a given activity, pulling a game center from the provider on each
 * create call. It fails fast with a NullPointerException if the provider or the provided value is
 * null. The index in the message is 1 for the provider and 2 for the provided game center.
 */
package com.meldelix.wwf3.game.ui;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public GameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = checkNotNullArgument(gameCenterProvider, 1);
  }

  public final GameNavigator create(Words2UXBaseActivity activity) {
    return new GameNavigator(activity, checkNotNullArgument(gameCenterProvider.get(), 2));
  }

  private static <T> T checkNotNullArgument(T arg, int index) {
    if (arg == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
    return arg;
  }
}
