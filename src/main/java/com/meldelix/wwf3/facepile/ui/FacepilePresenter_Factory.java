/*
 * Dagger Factory that builds a new FacepilePresenter on every get call. The constructor and the
 * static create only store four Providers, so no dependency is resolved until get runs.
 */
package com.meldelix.wwf3.facepile.ui;

import com.meldelix.words2.discover.ui.DiscoverProfileCardNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacepilePresenter_Factory implements Factory<FacepilePresenter> {
  /**
   * Providers are held rather than values, so each presenter receives whatever its provider yields
   * at the moment get is called.
   */
  private final Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider;

  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;

  private final Provider<GetFacepileWidgetDataForBadgeUseCase> facepileDataUseCaseProvider;

  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  public FacepilePresenter_Factory(
      Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<GetFacepileWidgetDataForBadgeUseCase> facepileDataUseCaseProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    this.discoverProfileCardNavigatorProvider = discoverProfileCardNavigatorProvider;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    this.facepileDataUseCaseProvider = facepileDataUseCaseProvider;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
  }

  @Override
  public FacepilePresenter get() {
    // The four providers are queried in constructor parameter order. Whether two presenters share
    // a dependency depends on each provider's binding, not on this class.
    return new FacepilePresenter(
        discoverProfileCardNavigatorProvider.get(),
        createGameNavigatorProvider.get(),
        facepileDataUseCaseProvider.get(),
        weeklyChallengeManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory object on every call rather
   * than a shared one.
   */
  public static Factory<FacepilePresenter> create(
      Provider<DiscoverProfileCardNavigator> discoverProfileCardNavigatorProvider,
      Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
      Provider<GetFacepileWidgetDataForBadgeUseCase> facepileDataUseCaseProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider) {
    return new FacepilePresenter_Factory(
        discoverProfileCardNavigatorProvider,
        createGameNavigatorProvider,
        facepileDataUseCaseProvider,
        weeklyChallengeManagerProvider);
  }
}
