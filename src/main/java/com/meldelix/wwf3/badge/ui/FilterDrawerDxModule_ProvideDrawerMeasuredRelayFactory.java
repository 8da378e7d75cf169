/*
 * Dagger factory for the drawer-measured relay that FilterDrawerDxModule supplies. Each get()
 * calls the module's provider method and returns its PublishRelay of DrawerMeasuredState.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.common.drawer.DrawerPresenter.DrawerMeasuredState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDrawerDxModule_ProvideDrawerMeasuredRelayFactory implements Factory<PublishRelay<DrawerMeasuredState>> {
  private final FilterDrawerDxModule module;

  public FilterDrawerDxModule_ProvideDrawerMeasuredRelayFactory(FilterDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<DrawerMeasuredState> get() {
    // A null from the module is rejected here with a NullPointerException carrying the message
    // below, so it is never injected.
    return Preconditions.checkNotNull(
        module.provideDrawerMeasuredRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<DrawerMeasuredState>> create(FilterDrawerDxModule module) {
    return new FilterDrawerDxModule_ProvideDrawerMeasuredRelayFactory(module);
  }
}
