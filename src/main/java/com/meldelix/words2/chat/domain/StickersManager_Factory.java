/*
 * A Dagger factory with no dependencies; each get() builds a new StickersManager, and create()
 * returns a new factory.
 */
package com.meldelix.words2.chat.domain;

import dagger.internal.Factory;

public final class StickersManager_Factory implements Factory<StickersManager> {
  public StickersManager_Factory() {
  }

  @Override
  public StickersManager get() {
    return new StickersManager();
  }

  public static Factory<StickersManager> create() {
    return new StickersManager_Factory();
  }
}
