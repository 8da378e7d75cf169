/*
 * Dagger factory for the module's activity binding. Each get() calls provideActivity again and,
 * through Preconditions.checkNotNull, throws NullPointerException with the given message when it
 * returns null, for example when the fragment has no activity.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterDrawerDxModule_ProvideActivityFactory implements Factory<Words2UXBaseActivity> {
  private final FilterDrawerDxModule module;

  public FilterDrawerDxModule_ProvideActivityFactory(FilterDrawerDxModule module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(FilterDrawerDxModule module) {
    return new FilterDrawerDxModule_ProvideActivityFactory(module);
  }
}
