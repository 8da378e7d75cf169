/*
 * Each get call makes a new, separate GameObservers; it needs no dependencies, so the constructor
 * and create take no arguments.
 */
package com.meldelix.words2.game.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameObservers_Factory implements Factory<GameObservers> {

  public GameObservers_Factory() {
  }

  @Override
  public GameObservers get() {
    return new GameObservers();
  }

  public static Factory<GameObservers> create() {
    return new GameObservers_Factory();
  }
}
