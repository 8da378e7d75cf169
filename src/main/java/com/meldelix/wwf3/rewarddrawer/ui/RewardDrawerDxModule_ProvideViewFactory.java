/*
 * Dagger factory that returns the DrawerView held by RewardDrawerDxModule, with a null check on
 * get.
 */
package com.meldelix.wwf3.rewarddrawer.ui;

import com.meldelix.words2.common.drawer.DrawerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDrawerDxModule_ProvideViewFactory implements Factory<DrawerView> {
  private final RewardDrawerDxModule module;

  public RewardDrawerDxModule_ProvideViewFactory(RewardDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public DrawerView get() {
    // A null view throws NullPointerException here, while the static proxyProvideView below
    // returns the module's value with no such check.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerView> create(RewardDrawerDxModule module) {
    return new RewardDrawerDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link RewardDrawerDxModule#provideView()}. */
  public static DrawerView proxyProvideView(RewardDrawerDxModule instance) {
    return instance.provideView();
  }
}
