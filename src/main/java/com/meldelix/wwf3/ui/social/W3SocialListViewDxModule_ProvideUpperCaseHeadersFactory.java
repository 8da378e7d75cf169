/*
 * Exposes the module's provideUpperCaseHeaders value to Dagger as a Boolean.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // The primitive true from provideUpperCaseHeaders is autoboxed to a non-null Boolean, so
    // checkNotNull never throws and each call returns Boolean.TRUE.
    return Preconditions.checkNotNull(
        module.provideUpperCaseHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideUpperCaseHeadersFactory(module);
  }
}
