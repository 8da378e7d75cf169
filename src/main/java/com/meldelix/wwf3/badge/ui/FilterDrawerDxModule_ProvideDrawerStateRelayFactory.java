/*
 * Dagger factory for the drawer_state_relay binding: each get() returns the relay the module was
 * built with, throwing NullPointerException if that was null. Since the module holds a single
 * relay, every call hands out the same instance.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDrawerDxModule_ProvideDrawerStateRelayFactory implements Factory<PublishRelay<DrawerPresenter.DrawerState>> {
  private final FilterDrawerDxModule module;

  public FilterDrawerDxModule_ProvideDrawerStateRelayFactory(FilterDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<DrawerPresenter.DrawerState> get() {
    return Preconditions.checkNotNull(
        module.provideDrawerStateRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<DrawerPresenter.DrawerState>> create(FilterDrawerDxModule module) {
    return new FilterDrawerDxModule_ProvideDrawerStateRelayFactory(module);
  }
}
