/*
 * Wraps the module's provideFacebookConnectPresenterUpperCase flag in a Factory of Boolean whose
 * get calls the module each time.
 */
package com.meldelix.wwf3.socialscreen.ui;

import dagger.internal.Factory;

public final class W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory
    implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(
      W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The boolean is autoboxed on return, and a primitive cannot be null, so there is no null
    // check here.
    return module.provideFacebookConnectPresenterUpperCase();
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
  }
}
