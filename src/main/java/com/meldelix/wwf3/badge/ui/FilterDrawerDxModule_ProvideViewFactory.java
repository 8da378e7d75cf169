/*
 * Dagger factory for the fragment binding: get() returns the fragment the module holds and rejects
 * null with NullPointerException.
 */
package com.meldelix.wwf3.badge.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDrawerDxModule_ProvideViewFactory implements Factory<FilterDrawerFragment> {
  private final FilterDrawerDxModule module;

  public FilterDrawerDxModule_ProvideViewFactory(FilterDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public FilterDrawerFragment get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterDrawerFragment> create(FilterDrawerDxModule module) {
    return new FilterDrawerDxModule_ProvideViewFactory(module);
  }

  /** Proxies {@link FilterDrawerDxModule#provideView()}. */
  public static FilterDrawerFragment proxyProvideView(FilterDrawerDxModule instance) {
    // Unlike get(), this path has no null check, so a null fragment passes through.
    return instance.provideView();
  }
}
