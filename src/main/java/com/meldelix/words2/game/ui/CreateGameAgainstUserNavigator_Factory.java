/*
 * Dagger factory that builds a new CreateGameAgainstUserNavigator on each get. It resolves all
 * five providers at that moment, so each navigator receives the activity and helpers the providers
 * supply at call time instead of ones captured earlier.
 */
package com.meldelix.words2.game.ui;


import com.meldelix.wwf3.game.ui.GameNavigatorFactory;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameAgainstUserNavigator_Factory
    implements Factory<CreateGameAgainstUserNavigator> {
  private final Provider<Words2UXBaseActivity> activityProvider;

  private final Provider<GameNavigatorFactory> navigatorFactoryProvider;

  private final Provider<CreateGameErrorDialogNavigatorFactory>
      errorDialogNavigatorFactoryProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GameCreateManager> gameCreateManagerProvider;

  public CreateGameAgainstUserNavigator_Factory(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> navigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    this.activityProvider = activityProvider;
    this.navigatorFactoryProvider = navigatorFactoryProvider;
    this.errorDialogNavigatorFactoryProvider = errorDialogNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.gameCreateManagerProvider = gameCreateManagerProvider;
  }

  /**
   * Providers are resolved in constructor-argument order, activity first, and a fresh navigator is
   * returned on every call.
   */
  @Override
  public CreateGameAgainstUserNavigator get() {
    return new CreateGameAgainstUserNavigator(
        activityProvider.get(),
        navigatorFactoryProvider.get(),
        errorDialogNavigatorFactoryProvider.get(),
        taxonomyHelperProvider.get(),
        gameCreateManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the result typed as Factory.
   */
  public static Factory<CreateGameAgainstUserNavigator> create(
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<GameNavigatorFactory> navigatorFactoryProvider,
      Provider<CreateGameErrorDialogNavigatorFactory> errorDialogNavigatorFactoryProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<GameCreateManager> gameCreateManagerProvider) {
    return new CreateGameAgainstUserNavigator_Factory(
        activityProvider,
        navigatorFactoryProvider,
        errorDialogNavigatorFactoryProvider,
        taxonomyHelperProvider,
        gameCreateManagerProvider);
  }
}
