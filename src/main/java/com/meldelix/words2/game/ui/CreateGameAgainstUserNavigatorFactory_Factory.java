/*
 * Dagger factory that builds CreateGameAgainstUserNavigatorFactory from four providers. Unlike
 * CreateGameAgainstUserNavigator_Factory, get passes the Provider objects themselves rather than
 * their values, so nothing is resolved when get runs and the built factory resolves its
 * dependencies whenever it uses them. No activity provider is held here.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigatorFactory_Factory
    implements Factory<CreateGameAgainstUserNavigatorFactory> {
  private final Provider<GameNavigatorFactory> navigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory>
      errorDialogNavigatorFactoryProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigatorFactory_Factory(
      Provider<GameNavigatorFactory> navigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  /**
   * Each call returns a new instance sharing the same four providers.
   */
  @Override
  public CreateGameAgainstUserNavigatorFactory get() {
    return new CreateGameAgainstUserNavigatorFactory(
        navigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }

  /**
   * Static equivalent of the constructor, returning the result typed as Factory.
   */
  public static Factory<CreateGameAgainstUserNavigatorFactory> create(
      Provider<GameNavigatorFactory> navigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new CreateGameAgainstUserNavigatorFactory_Factory(
        navigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }
}
