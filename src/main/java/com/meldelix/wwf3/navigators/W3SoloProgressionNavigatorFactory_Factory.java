/*
 * Supplies W3SoloProgressionNavigatorFactory through a single enum constant, building a new
 * stateless factory on each get().
 */
package com.meldelix.wwf3.navigators;

import dagger.internal.Factory;

public enum W3SoloProgressionNavigatorFactory_Factory implements Factory<W3SoloProgressionNavigatorFactory> {
  INSTANCE;

  @Override
  public W3SoloProgressionNavigatorFactory get() {
    return new W3SoloProgressionNavigatorFactory();
  }

  /**
   * Always returns the same INSTANCE, since the factory needs no providers.
   */
  public static Factory<W3SoloProgressionNavigatorFactory> create() {
    return INSTANCE;
  }
}
