/*
 * Supplies the GdprUserState relay to Dagger. Each get() calls the module method and rejects a
 * null result.
 */
package com.meldelix.words2.gdpr;

import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.gdpr.data.GdprUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GdprDxModule_ProvideGdprUserStateRelayFactory implements Factory<Relay<GdprUserState, GdprUserState>> {
  private final GdprDxModule module;

  public GdprDxModule_ProvideGdprUserStateRelayFactory(GdprDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<GdprUserState, GdprUserState> get() {
    // Calls the module method again on each get(). With GdprDxModule as it stands, that returns a
    // new PublishRelay each time. A null result throws NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideGdprUserStateRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<GdprUserState, GdprUserState>> create(GdprDxModule module) {
    return new GdprDxModule_ProvideGdprUserStateRelayFactory(module);
  }
}
