/*
 * Exposes the module's span_size value, which the module sets to 1, as a Factory of Integer.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;

public final class W3SocialListViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSpanSizeFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // The int is autoboxed, so this never returns null.
    return module.provideSpanSize();
  }

  public static Factory<Integer> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSpanSizeFactory(module);
  }
}
