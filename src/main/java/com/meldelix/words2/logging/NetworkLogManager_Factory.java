/*
 * Dagger factory for NetworkLogManager, held as a single enum constant since it needs no
 * dependencies; each get builds a new manager, which starts its own timer.
 */
package com.meldelix.words2.logging;

import dagger.internal.Factory;

public enum NetworkLogManager_Factory implements Factory<NetworkLogManager> {
  INSTANCE;

  @Override
  public final NetworkLogManager get() {
    return new NetworkLogManager();
  }

  public static Factory<NetworkLogManager> create() {
    return INSTANCE;
  }
}
