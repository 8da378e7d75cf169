/*
 * Exposes the module's upper_case_headers flag as a Factory of Boolean, querying the module on
 * each get.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;

public final class W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory
    implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // Autoboxed from the primitive return, so no null check is needed.
    return module.provideUpperCaseHeaders();
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory(module);
  }
}
