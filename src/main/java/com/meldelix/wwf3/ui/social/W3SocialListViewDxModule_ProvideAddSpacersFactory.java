/*
 * Exposes the module's provideAddSpacers value to Dagger as a Boolean.
 */
package com.meldelix.wwf3.ui.social;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideAddSpacersFactory implements Factory<Boolean> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideAddSpacersFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Boolean get() {  
    // provideAddSpacers returns a primitive boolean, which is autoboxed to a non-null Boolean, so
    // this check never throws. With the module as shown, every call yields Boolean.TRUE.
    return Preconditions.checkNotNull(
        module.provideAddSpacers(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Boolean> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideAddSpacersFactory(module);
  }
}
