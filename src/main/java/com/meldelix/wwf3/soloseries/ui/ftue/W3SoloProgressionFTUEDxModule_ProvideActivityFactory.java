/*
 * Dagger factory that supplies the host activity by calling the module's provideActivity on each
 * get, without caching the result.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloProgressionFTUEDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final W3SoloProgressionFTUEDxModule module;

  public W3SoloProgressionFTUEDxModule_ProvideActivityFactory(W3SoloProgressionFTUEDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null activity, as from a fragment that is not attached, makes checkNotNull throw a
    // NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3SoloProgressionFTUEDxModule module) {
    return new W3SoloProgressionFTUEDxModule_ProvideActivityFactory(module);
  }
}
