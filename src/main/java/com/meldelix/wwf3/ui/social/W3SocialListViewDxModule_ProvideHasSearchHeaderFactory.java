/*
 * Exposes the module's provideHasSearchHeader value to Dagger as a Boolean.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideHasSearchHeaderFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideHasSearchHeaderFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // Autoboxing the primitive true from provideHasSearchHeader always gives a non-null Boolean,
    // so this check cannot fail and each call returns Boolean.TRUE.
    return Preconditions.checkNotNull(
        module.provideHasSearchHeader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideHasSearchHeaderFactory(module);
  }
}
