/*
 * Builds DailyChallengeGameNavigator objects for a given activity, taking GameCenter from an
 * injected provider each time.
 */
package com.meldelix.wwf3.dailychallenge;

import com.meldelix.wwf3.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class DailyChallengeGameNavigatorFactory {
  private final Provider<GameCenter> gameCenterProvider;

  @Inject
  public DailyChallengeGameNavigatorFactory(Provider<GameCenter> gameCenterProvider) {
    this.gameCenterProvider = checkNotNull(gameCenterProvider, 1);
  }

  public final DailyChallengeGameNavigator create(Words2UXBaseActivity activity) {
    // The provider is called on every create, so its scope decides whether navigators share one
    // GameCenter.
    return new DailyChallengeGameNavigator(activity, checkNotNull(gameCenterProvider.get(), 2));
  }

  /**
   * Throws NullPointerException naming the index: 1 for the provider and 2 for the GameCenter it
   * returned.
   */
  private static <T> T checkNotNull(T reference, int argumentIndex) {
    if (reference == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: "
          + argumentIndex);
    }
    return reference;
  }
}
