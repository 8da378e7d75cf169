/*
 * Builds MatchOfTheDayFABMenuAction for Dagger by holding one Provider per constructor argument.
 * The static create method wraps the four providers in a factory. Each get call asks each provider
 * once and passes the results in constructor order to build a new action.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDayFABMenuAction_Factory implements Factory<MatchOfTheDayFABMenuAction> {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up at every get
   * call and not when the factory is built.
   */
  private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

  private final Provider<MatchOfTheDaySingleCardNavigator> matchOfTheDaySingleCardNavigatorProvider;

  private final Provider<FeaturedUserManager> featuredUserManagerProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public MatchOfTheDayFABMenuAction_Factory(
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<MatchOfTheDaySingleCardNavigator> matchOfTheDaySingleCardNavigatorProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;
    this.matchOfTheDaySingleCardNavigatorProvider = matchOfTheDaySingleCardNavigatorProvider;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each call returns a separate action, so a user set through setDiscoverUser on one instance is
   * not visible on another.
   */
  @Override
  public MatchOfTheDayFABMenuAction get() {    return new MatchOfTheDayFABMenuAction(
        createGameAgainstUserNavigatorProvider.get(), 
        matchOfTheDaySingleCardNavigatorProvider.get(), 
        featuredUserManagerProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor, taking the providers in the same
   * order.
   */
  public static Factory<MatchOfTheDayFABMenuAction> create(
      Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
      Provider<MatchOfTheDaySingleCardNavigator> matchOfTheDaySingleCardNavigatorProvider,
      Provider<FeaturedUserManager> featuredUserManagerProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new MatchOfTheDayFABMenuAction_Factory(createGameAgainstUserNavigatorProvider, matchOfTheDaySingleCardNavigatorProvider, featuredUserManagerProvider, taxonomyHelperProvider);
  }
}
