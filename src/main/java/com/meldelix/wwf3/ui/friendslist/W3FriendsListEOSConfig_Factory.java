/*
 * Supplies W3FriendsListConfig instances on demand, taking the EOSManager from the stored provider
 * at the moment each one is built.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListEOSConfig_Factory implements Factory<W3FriendsListEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public W3FriendsListEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final W3FriendsListEOSConfig get() {
    // Each call builds a new config, whose constructor queries the ordering optimization right
    // away.
    return new W3FriendsListEOSConfig(eosManagerProvider.get());
  }

  public static Factory<W3FriendsListEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new W3FriendsListEOSConfig_Factory(eosManagerProvider);
  }
}
