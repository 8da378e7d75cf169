/*
 * Exposes the module's provideFacebookConnectPresenterUpperCase value to Dagger as a Boolean.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The module method returns a primitive, and autoboxing never yields null, so checkNotNull
    // always passes the value through. Every call here returns Boolean.TRUE, because the method
    // returns the constant true.
    return Preconditions.checkNotNull(
        module.provideFacebookConnectPresenterUpperCase(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideFacebookConnectPresenterUpperCaseFactory(module);
  }
}
