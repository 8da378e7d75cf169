/*
 * Dagger factory for MatchOfTheDayFABMenuAction. On each get() it builds a fresh action from four
 * providers (create-game navigator, single-card navigator, featured-user manager and taxonomy
 * helper) and runs member injection on it. The static create method wraps the constructor so
 * callers can hold the result as a Factory.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.navigators.MatchOfTheDaySingleCardNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchOfTheDayFABMenuAction_Factory implements Factory<MatchOfTheDayFABMenuAction> {
  /**
   * Runs on the returned action after its constructor has finished.
   */
  private final MembersInjector<MatchOfTheDayFABMenuAction> membersInjector;  
  private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;  
  private final Provider<MatchOfTheDaySingleCardNavigator> singleCardNavigatorProvider;  
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;  
  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;  

  public MatchOfTheDayFABMenuAction_Factory(MembersInjector<MatchOfTheDayFABMenuAction> membersInjector, Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<MatchOfTheDaySingleCardNavigator> singleCardNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    // Each assert guards a provider only when assertions are enabled; otherwise a null provider
    // surfaces as a NullPointerException on get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert singleCardNavigatorProvider != null;
    this.singleCardNavigatorProvider = singleCardNavigatorProvider;
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public MatchOfTheDayFABMenuAction get() {  
    // The providers are queried in constructor order on every call. Two get() calls therefore
    // return two distinct actions, which share dependencies only if a provider returns the same
    // instance.
    return MembersInjectors.injectMembers(membersInjector, new MatchOfTheDayFABMenuAction(createGameNavigatorProvider.get(), singleCardNavigatorProvider.get(), featuredUserManagerProvider.get(), taxonomyHelperProvider.get()));
  }

  /**
   * Lets wiring code obtain the factory through a static method instead of the constructor.
   */
  public static Factory<MatchOfTheDayFABMenuAction> create(MembersInjector<MatchOfTheDayFABMenuAction> membersInjector, Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider, Provider<MatchOfTheDaySingleCardNavigator> singleCardNavigatorProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new MatchOfTheDayFABMenuAction_Factory(membersInjector, createGameNavigatorProvider, singleCardNavigatorProvider, featuredUserManagerProvider, taxonomyHelperProvider);
  }
}
