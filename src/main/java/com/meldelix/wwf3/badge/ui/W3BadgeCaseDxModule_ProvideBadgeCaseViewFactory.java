/*
 * Adapts the module's provideBadgeCaseView to Dagger's Factory interface. Each get asks the
 * module, which always returns the fragment it was built with, and checkNotNull throws
 * NullPointerException if that is null.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3BadgeCaseDxModule_ProvideBadgeCaseViewFactory
    implements Factory<W3BadgeCaseFragment> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideBadgeCaseViewFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public W3BadgeCaseFragment get() {
    return Preconditions.checkNotNull(
        module.provideBadgeCaseView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<W3BadgeCaseFragment> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideBadgeCaseViewFactory(module);
  }
}
