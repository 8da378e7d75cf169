/*
 * Wraps the module's provideBadgeSpanSize as a Factory, boxing the int result with Integer.valueOf
 * on every get; no null check is needed because a primitive cannot be null.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;

public final class W3BadgeCaseDxModule_ProvideBadgeSpanSizeFactory
    implements Factory<Integer> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Integer.valueOf(module.provideBadgeSpanSize());
  }

  public static Factory<Integer> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideBadgeSpanSizeFactory(module);
  }
}
