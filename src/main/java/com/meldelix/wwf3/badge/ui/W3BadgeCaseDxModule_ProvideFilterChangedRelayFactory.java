/*
 * Adapts the module's provideFilterChangedRelay to Dagger's Factory interface. Because the module
 * keeps a single relay, every get on one module yields the same relay. A null result is rejected
 * by checkNotNull with a NullPointerException.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3BadgeCaseDxModule_ProvideFilterChangedRelayFactory
    implements Factory<PublishRelay<BadgeType>> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideFilterChangedRelayFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<BadgeType> get() {
    return Preconditions.checkNotNull(
        module.provideFilterChangedRelay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<BadgeType>> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideFilterChangedRelayFactory(module);
  }
}
