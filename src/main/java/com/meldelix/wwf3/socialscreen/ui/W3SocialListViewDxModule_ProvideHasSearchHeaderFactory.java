/*
 * Exposes the module's has_search_header flag as a Factory of Boolean, asking the module on each
 * get.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;

public final class W3SocialListViewDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideHasSearchHeaderFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Autoboxed from a primitive, so it can never be null.
    return module.provideHasSearchHeader();
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideHasSearchHeaderFactory(module);
  }
}
