/*
 * Dagger factory for DebugLogsSection: get() delegates to provideInstance, which resolves the
 * presenter-factory provider and constructs a new section. create wraps a provider, and
 * newDebugLogsSection takes the factory directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.logs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugLogsSection_Factory implements Factory<DebugLogsSection> {
  /**
   * Kept as a provider so resolution waits until each get() call.
   */
  private final Provider<DebugLogsCategoryPresenterFactory> presenterFactoryProvider;

  public DebugLogsSection_Factory(
      Provider<DebugLogsCategoryPresenterFactory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public final DebugLogsSection get() {
    return provideInstance(presenterFactoryProvider);
  }

  public static DebugLogsSection provideInstance(
      Provider<DebugLogsCategoryPresenterFactory> presenterFactoryProvider) {
    // Produces a fresh section on every call, whether the provider supplies a shared or a new
    // presenter factory.
    return new DebugLogsSection(presenterFactoryProvider.get());
  }

  public static DebugLogsSection_Factory create(
      Provider<DebugLogsCategoryPresenterFactory> presenterFactoryProvider) {
    return new DebugLogsSection_Factory(presenterFactoryProvider);
  }

  public static DebugLogsSection newDebugLogsSection(DebugLogsCategoryPresenterFactory presenterFactory) {
    return new DebugLogsSection(presenterFactory);
  }
}
