/*
 * Dagger Factory that builds a DebugMenuTableOfContentsCellPresenter by resolving a navigator and
 * a section from their providers. get delegates to provideInstance, which resolves both providers
 * on every call, so each get yields a new presenter. newDebugMenuTableOfContentsCellPresenter
 * takes values that are already resolved, for callers that hold no providers.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuTableOfContentsCellPresenter_Factory implements Factory<DebugMenuTableOfContentsCellPresenter> {
  private final Provider<DebugMenuNavigator> navigatorProvider;

  private final Provider<DebugMenuSection> sectionProvider;

  public DebugMenuTableOfContentsCellPresenter_Factory(Provider<DebugMenuNavigator> navigatorProvider,
      Provider<DebugMenuSection> sectionProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sectionProvider = sectionProvider;
  }

  @Override
  public final DebugMenuTableOfContentsCellPresenter get() {
    return provideInstance(navigatorProvider, sectionProvider);
  }

  public static DebugMenuTableOfContentsCellPresenter provideInstance(
      Provider<DebugMenuNavigator> navigatorProvider, Provider<DebugMenuSection> sectionProvider) {
    // The navigator is resolved before the section, and neither is null-checked here. A null
    // section fails inside the presenter constructor at section.getSectionName().
    return new DebugMenuTableOfContentsCellPresenter(navigatorProvider.get(), sectionProvider.get());
  }

  public static DebugMenuTableOfContentsCellPresenter_Factory create(
      Provider<DebugMenuNavigator> navigatorProvider, Provider<DebugMenuSection> sectionProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new DebugMenuTableOfContentsCellPresenter_Factory(navigatorProvider, sectionProvider);
  }

  public static DebugMenuTableOfContentsCellPresenter newDebugMenuTableOfContentsCellPresenter(
      DebugMenuNavigator navigator, DebugMenuSection section) {
    // Skips the providers entirely, so the caller is responsible for passing non-null values.
    return new DebugMenuTableOfContentsCellPresenter(navigator, section);
  }
}
