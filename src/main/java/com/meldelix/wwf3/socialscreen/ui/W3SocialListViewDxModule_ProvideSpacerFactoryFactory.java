/*
 * Makes the module's spacer factory binding available as a Factory, delegating each get to
 * provideSpacerFactory.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class W3SocialListViewDxModule_ProvideSpacerFactoryFactory
    implements Factory<RecyclerViewPresenterFactory> {
  private final W3SocialListViewDxModule module;

  public W3SocialListViewDxModule_ProvideSpacerFactoryFactory(W3SocialListViewDxModule module) {
    this.module = module;
  }

  @Override
  public RecyclerViewPresenterFactory get() {
    // The module builds a new W3SpacerFactory per call, so every get returns a fresh instance. The
    // check turns a null return into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSpacerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecyclerViewPresenterFactory> create(W3SocialListViewDxModule module) {
    return new W3SocialListViewDxModule_ProvideSpacerFactoryFactory(module);
  }
}
