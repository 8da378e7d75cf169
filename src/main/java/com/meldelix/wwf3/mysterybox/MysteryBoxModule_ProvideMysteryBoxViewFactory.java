/*
 * Supplies the view object the module was constructed with, the same instance on every call.
 */
package com.meldelix.wwf3.mysterybox;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MysteryBoxModule_ProvideMysteryBoxViewFactory implements Factory<MysteryBoxView> {
  private final MysteryBoxModule module;

  public MysteryBoxModule_ProvideMysteryBoxViewFactory(MysteryBoxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MysteryBoxView get() {    
    // A module built with a null view makes this throw a NullPointerException when the view is
    // first requested rather than at module construction.
    return Preconditions.checkNotNull(
        module.view,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MysteryBoxView> create(MysteryBoxModule module) {
    return new MysteryBoxModule_ProvideMysteryBoxViewFactory(module);
  }
}
