/*
 * Adapts the module's provideDrawerStateRelay to Dagger's Factory interface. The module holds one
 * relay, so repeated get calls on the same module return the same object. checkNotNull throws
 * NullPointerException with the given message if the module ever returns null.
 */
package com.meldelix.wwf3.badge.ui;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.common.drawer.DrawerPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3BadgeCaseDxModule_ProvideDrawerStateRelayFactory
    implements Factory<PublishRelay<DrawerPresenter.DrawerState>> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideDrawerStateRelayFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public PublishRelay<DrawerPresenter.DrawerState> get() {
    return Preconditions.checkNotNull(
        module.provideDrawerStateRelay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishRelay<DrawerPresenter.DrawerState>> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideDrawerStateRelayFactory(module);
  }
}
