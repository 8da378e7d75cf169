/*
 * Creates a new CommsChannelEOSConfig on every get(), using the EOSManager its provider supplies
 * at that moment. Any single-instance behaviour comes from whatever holds this factory, not from
 * get() itself.
 */
package com.meldelix.words2.commschannel.domain;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommsChannelEOSConfig_Factory implements Factory<CommsChannelEOSConfig> {
  private final Provider<EOSManager> eosManagerProvider;

  public CommsChannelEOSConfig_Factory(Provider<EOSManager> eosManagerProvider) {
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final CommsChannelEOSConfig get() {
    return new CommsChannelEOSConfig(eosManagerProvider.get());
  }

  public static Factory<CommsChannelEOSConfig> create(Provider<EOSManager> eosManagerProvider) {
    return new CommsChannelEOSConfig_Factory(eosManagerProvider);
  }
}
