/*
 * Wraps the module's shouldShowBadgeType as a Factory, boxing the boolean result with
 * Boolean.valueOf on every get.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;

public final class W3BadgeCaseDxModule_ShouldShowBadgeTypeFactory
    implements Factory<Boolean> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ShouldShowBadgeTypeFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return Boolean.valueOf(module.shouldShowBadgeType());
  }

  public static Factory<Boolean> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ShouldShowBadgeTypeFactory(module);
  }
}
