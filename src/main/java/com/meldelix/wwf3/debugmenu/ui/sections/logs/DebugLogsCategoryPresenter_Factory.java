/*
 * Dagger factory that builds DebugLogsCategoryPresenter from a Provider<String> supplying the
 * category. get() and provideInstance resolve the provider on each call, while
 * newDebugLogsCategoryPresenter takes the string directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsCategoryPresenter_Factory implements Factory<DebugLogsCategoryPresenter> {
  private final Provider<String> categoryProvider;

  public DebugLogsCategoryPresenter_Factory(Provider<String> categoryProvider) {
    this.categoryProvider = categoryProvider;
  }

  @Override
  public final DebugLogsCategoryPresenter get() {
    return provideInstance(categoryProvider);
  }

  public static DebugLogsCategoryPresenter provideInstance(Provider<String> categoryProvider) {
    // Each call asks the provider again, so a provider that returns different strings yields
    // presenters for different categories.
    return new DebugLogsCategoryPresenter(categoryProvider.get());
  }

  public static DebugLogsCategoryPresenter_Factory create(Provider<String> categoryProvider) {
    return new DebugLogsCategoryPresenter_Factory(categoryProvider);
  }

  public static DebugLogsCategoryPresenter newDebugLogsCategoryPresenter(String category) {
    return new DebugLogsCategoryPresenter(category);
  }
}
