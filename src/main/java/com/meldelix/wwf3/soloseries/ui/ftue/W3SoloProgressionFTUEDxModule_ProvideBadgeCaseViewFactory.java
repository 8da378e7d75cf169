/*
 * Dagger factory that returns the module's stored FTUE view on each get; create builds the same
 * factory as the constructor.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SoloProgressionFTUEDxModule_ProvideBadgeCaseViewFactory implements Factory<W3SoloProgressionFTUEView> {
  private final W3SoloProgressionFTUEDxModule module;

  public W3SoloProgressionFTUEDxModule_ProvideBadgeCaseViewFactory(W3SoloProgressionFTUEDxModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public W3SoloProgressionFTUEView get() {
    // The module keeps whatever view it was constructed with, so a null there only surfaces here,
    // as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3SoloProgressionFTUEView> create(W3SoloProgressionFTUEDxModule module) {
    return new W3SoloProgressionFTUEDxModule_ProvideBadgeCaseViewFactory(module);
  }
}
