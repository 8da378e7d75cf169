/*
 * A Dagger factory for DebugClearDataSection that holds a provider for the section's one button
 * presenter. get and provideInstance fetch a presenter from that provider on each call and
 * construct a new section. newDebugClearDataSection bypasses the provider and wraps a presenter
 * the caller supplies.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearDataSection_Factory implements Factory<DebugClearDataSection> {
  private final Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider;

  public DebugClearDataSection_Factory(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    this.clearOfflineGamesPresenterProvider = clearOfflineGamesPresenterProvider;
  }

  @Override
  public final DebugClearDataSection get() {
    return provideInstance(clearOfflineGamesPresenterProvider);
  }

  public static DebugClearDataSection provideInstance(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    // The provider is asked again on each call. Whether sections share one button presenter
    // therefore depends on the provider, not on this factory.
    return new DebugClearDataSection(clearOfflineGamesPresenterProvider.get());
  }

  public static DebugClearDataSection_Factory create(
      Provider<DebugClearOfflineGamesPresenter> clearOfflineGamesPresenterProvider) {
    // create returns a new factory on each call because the factory captures the provider.
    return new DebugClearDataSection_Factory(clearOfflineGamesPresenterProvider);
  }

  public static DebugClearDataSection newDebugClearDataSection(DebugClearOfflineGamesPresenter clearOfflineGamesPresenter) {
    return new DebugClearDataSection(clearOfflineGamesPresenter);
  }
}
