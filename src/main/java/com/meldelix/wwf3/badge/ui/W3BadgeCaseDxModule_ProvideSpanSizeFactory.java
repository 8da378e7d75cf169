/*
 * Wraps the module's provideSpanSize as a Factory, boxing its int result with Integer.valueOf each
 * time get is called.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;

public final class W3BadgeCaseDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W3BadgeCaseDxModule module;

  public W3BadgeCaseDxModule_ProvideSpanSizeFactory(W3BadgeCaseDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return Integer.valueOf(module.provideSpanSize());
  }

  public static Factory<Integer> create(W3BadgeCaseDxModule module) {
    return new W3BadgeCaseDxModule_ProvideSpanSizeFactory(module);
  }
}
