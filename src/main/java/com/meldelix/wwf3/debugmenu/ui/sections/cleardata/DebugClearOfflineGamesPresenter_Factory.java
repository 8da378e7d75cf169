/*
 * A Dagger factory for DebugClearOfflineGamesPresenter that holds a SoloModeManager provider. get
 * and provideInstance ask that provider for a manager on each call and pass it to a new presenter.
 * newDebugClearOfflineGamesPresenter accepts a manager directly instead.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.cleardata;

import com.meldelix.words2.game.domain.SoloModeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugClearOfflineGamesPresenter_Factory implements Factory<DebugClearOfflineGamesPresenter> {
  private final Provider<SoloModeManager> soloModeManagerProvider;

  public DebugClearOfflineGamesPresenter_Factory(
      Provider<SoloModeManager> soloModeManagerProvider) {
    this.soloModeManagerProvider = soloModeManagerProvider;
  }

  @Override
  public final DebugClearOfflineGamesPresenter get() {
    return provideInstance(soloModeManagerProvider);
  }

  public static DebugClearOfflineGamesPresenter provideInstance(
      Provider<SoloModeManager> soloModeManagerProvider) {
    // The factory forwards whatever the provider returns. Whether presenters share a manager
    // depends on the provider's scoping.
    return new DebugClearOfflineGamesPresenter(soloModeManagerProvider.get());
  }

  public static DebugClearOfflineGamesPresenter_Factory create(
      Provider<SoloModeManager> soloModeManagerProvider) {
    // create builds a new factory on each call because the factory keeps the provider.
    return new DebugClearOfflineGamesPresenter_Factory(soloModeManagerProvider);
  }

  public static DebugClearOfflineGamesPresenter newDebugClearOfflineGamesPresenter(SoloModeManager soloModeManager) {
    return new DebugClearOfflineGamesPresenter(soloModeManager);
  }
}
