/*
 * Supplies the relay for account ids to Dagger. Each get() calls the module method and rejects a
 * null result.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory implements Factory<Relay<Long, Long>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<Long, Long> get() {
    // Calls the module method again on each get(). With GdprDxModule as it stands, that is a new
    // PublishRelay each time. A null result throws NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideGdprMeldelixAccountIdRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<Long, Long>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprMeldelixAccountIdRelayFactory(module);
  }
}
