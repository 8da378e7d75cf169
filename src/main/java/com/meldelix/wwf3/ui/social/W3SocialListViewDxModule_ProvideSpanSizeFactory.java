/*
 * Exposes the module's span size to Dagger as an Integer.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideSpanSizeFactory implements Factory<Integer> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSpanSizeFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {  
    // provideSpanSize returns the int 1, which is boxed here to the Integer 1. Boxing never
    // produces null, so checkNotNull always passes it through.
    return Preconditions.checkNotNull(
        module.provideSpanSize(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Integer> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSpanSizeFactory(module);
  }
}
