/*
 * Factory that returns the DrawerView stored in the module and rejects null with a
 * NullPointerException; it builds nothing, so every get returns the same object the module was
 * created with.
 */
package com.meldelix.wwf3.ui.drawer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardDrawerDxModule_ProvideViewFactory implements Factory<DrawerView> {
  private final RewardDrawerDxModule module;

  public RewardDrawerDxModule_ProvideViewFactory(RewardDrawerDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final DrawerView get() {  
    return Preconditions.checkNotNull(
        module.view, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerView> create(RewardDrawerDxModule module) {  
    return new RewardDrawerDxModule_ProvideViewFactory(module);
  }
}
