/*
 * Adapts W3BadgeCaseDxModule.provideActivity to Dagger's Factory interface, asking the module
 * again on each get. A null activity is rejected by Preconditions.checkNotNull, which throws
 * NullPointerException with the given message instead of returning null.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3BadgeCaseDxModule_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideActivityFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideActivityFactory(module);
  }
}
