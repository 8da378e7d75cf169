/*
 * Dagger factory for the filter_changed_relay binding: each get() returns the module's stored
 * relay, the same instance every time, and throws NullPointerException if the module was given
 * null.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wfframework.badge.datamodel.BadgeType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDrawerDxModule_ProvideFilterChangedRelayFactory implements Factory<PublishRelay<BadgeType>> {
  private final FilterDrawerDxModule module;

  public FilterDrawerDxModule_ProvideFilterChangedRelayFactory(FilterDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<BadgeType> get() {
    return Preconditions.checkNotNull(
        module.provideFilterChangedRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<BadgeType>> create(FilterDrawerDxModule module) {
    return new FilterDrawerDxModule_ProvideFilterChangedRelayFactory(module);
  }
}
