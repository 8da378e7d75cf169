/*
 * Dagger factory for GameSimulator: it holds the local storage provider, and each get builds a new
 * GameSimulator with the storage that provider returns. The assert checks for a null provider only
 * when assertions are enabled.
 */
package com.meldelix.words2.game;

import com.meldelix.wfframework.localstorage.ILocalStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameSimulator_Factory implements Factory<GameSimulator> {
  private final Provider<ILocalStorage> localStorageProvider;

  public GameSimulator_Factory(Provider<ILocalStorage> localStorageProvider) {  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public GameSimulator get() {  
    return new GameSimulator(localStorageProvider.get());
  }

  public static Factory<GameSimulator> create(Provider<ILocalStorage> localStorageProvider) {  
    return new GameSimulator_Factory(localStorageProvider);
  }
}
