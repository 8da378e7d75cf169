/*
 * Supplies FriendsListOrderingEOSConfig to dependency injection through one shared factory object.
 * Each call to get(), provideInstance() or newFriendsListOrderingEOSConfig() builds a fresh
 * config, so the factory itself caches nothing.
 */
package com.meldelix.wwf3.friendslist.domain;

import dagger.internal.Factory;

public final class FriendsListOrderingEOSConfig_Factory implements Factory<FriendsListOrderingEOSConfig> {
  /**
   * One shared instance is enough because the factory holds no state, and create() always returns
   * it.
   */
  private static final FriendsListOrderingEOSConfig_Factory INSTANCE =
      new FriendsListOrderingEOSConfig_Factory();

  @Override
  public FriendsListOrderingEOSConfig get() {
    return provideInstance();
  }

  public static FriendsListOrderingEOSConfig provideInstance() {
    return new FriendsListOrderingEOSConfig();
  }

  public static FriendsListOrderingEOSConfig_Factory create() {
    return INSTANCE;
  }

  public static FriendsListOrderingEOSConfig newFriendsListOrderingEOSConfig() {
    return new FriendsListOrderingEOSConfig();
  }
}
