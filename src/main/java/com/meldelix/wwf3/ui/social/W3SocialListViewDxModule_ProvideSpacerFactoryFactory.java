/*
 * Hands Dagger the module's spacer factory, typed as RecyclerViewPresenterFactory.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideSpacerFactoryFactory implements Factory<RecyclerViewPresenterFactory> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSpacerFactoryFactory(W3SocialListViewDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RecyclerViewPresenterFactory get() {  
    // provideSpacerFactory constructs a new W3SpacerFactory each time, so every get() returns a
    // distinct, non-null instance and the null check never fires.
    return Preconditions.checkNotNull(
        module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewPresenterFactory> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSpacerFactoryFactory(module);
  }
}
