/*
 * Builds a new W3FTUEV4Manager on every get() call from the repository and EOSManager providers.
 * create wraps the constructor. Each get() returns a separate instance, so sharing one manager
 * depends on how callers hold the result.
 */
package com.meldelix.wwf3.ui.ftuev4;

import com.meldelix.wfframework.eos.EOSManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FTUEV4Manager_Factory implements Factory<W3FTUEV4Manager> {
  private final Provider<FTUEV4Repository> repositoryProvider;

  private final Provider<EOSManager> eosManagerProvider;

  public W3FTUEV4Manager_Factory(
      Provider<FTUEV4Repository> repositoryProvider, Provider<EOSManager> eosManagerProvider) {
    // These asserts reject null providers only when assertions are enabled.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert eosManagerProvider != null;
    this.eosManagerProvider = eosManagerProvider;
  }

  @Override
  public final W3FTUEV4Manager get() {
    // Building the manager reads the saved step from the repository at once.
    return new W3FTUEV4Manager(repositoryProvider.get(), eosManagerProvider.get());
  }

  public static Factory<W3FTUEV4Manager> create(
      Provider<FTUEV4Repository> repositoryProvider, Provider<EOSManager> eosManagerProvider) {
    return new W3FTUEV4Manager_Factory(repositoryProvider, eosManagerProvider);
  }
}
