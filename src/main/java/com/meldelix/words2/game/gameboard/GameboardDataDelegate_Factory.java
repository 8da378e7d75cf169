/*
 * Builds a GameboardDataDelegate each time get() is called, by taking a fresh IGameModeDataHelper
 * from the stored provider and passing it to the delegate's constructor.
 */
package com.meldelix.words2.game.gameboard;

import com.meldelix.wwf3.game.gameboard.IGameModeDataHelper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GameboardDataDelegate_Factory implements Factory<GameboardDataDelegate> {
  private final Provider<IGameModeDataHelper> gameModeDataHelperProvider;

  public GameboardDataDelegate_Factory(Provider<IGameModeDataHelper> gameModeDataHelperProvider) {
    this.gameModeDataHelperProvider = gameModeDataHelperProvider;
  }

  @Override
  public GameboardDataDelegate get() {
    // Nothing is cached here, so two calls give two separate delegates, each built with whatever
    // helper the provider returns at that moment.
    return new GameboardDataDelegate(gameModeDataHelperProvider.get());
  }

  public static Factory<GameboardDataDelegate> create(Provider<IGameModeDataHelper> gameModeDataHelperProvider) {
    return new GameboardDataDelegate_Factory(gameModeDataHelperProvider);
  }
}
