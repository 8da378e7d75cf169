/*
 * Dagger factory for CoopZLogHelper. It stores the log manager and Gson providers, and each get
 * call reads both providers and builds a new helper from them, so any sharing of helpers comes
 * from how the binding is scoped.
 */
package com.meldelix.wwf3.coop;

import com.google.gson.Gson;
import com.meldelix.words2.log.domain.ZLogManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoopZLogHelper_Factory implements Factory<CoopZLogHelper> {
  private final Provider<ZLogManager> zLogManagerProvider;
  private final Provider<Gson> gsonProvider;

  public CoopZLogHelper_Factory(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    this.zLogManagerProvider = zLogManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CoopZLogHelper get() {
    return new CoopZLogHelper(zLogManagerProvider.get(), gsonProvider.get());
  }

  public static Factory<CoopZLogHelper> create(Provider<ZLogManager> zLogManagerProvider, Provider<Gson> gsonProvider) {
    return new CoopZLogHelper_Factory(zLogManagerProvider, gsonProvider);
  }
}
