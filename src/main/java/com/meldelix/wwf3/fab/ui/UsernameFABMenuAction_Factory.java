/*
 * Builds UsernameFABMenuAction for Dagger from providers of the username-search navigator and the
 * tracking helper. The static create method wraps them, and every get call resolves both and
 * constructs a fresh action.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameFABMenuAction_Factory implements Factory<UsernameFABMenuAction> {
  private final Provider<CreateGameSearchUserNameNavigator> createGameSearchUserNameNavigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public UsernameFABMenuAction_Factory(
      Provider<CreateGameSearchUserNameNavigator> createGameSearchUserNameNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    this.createGameSearchUserNameNavigatorProvider = createGameSearchUserNameNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Both providers are asked once per call, and their results go to the constructor in parameter
   * order: navigator, then tracking helper.
   */
  @Override
  public UsernameFABMenuAction get() {    return new UsernameFABMenuAction(
        createGameSearchUserNameNavigatorProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<UsernameFABMenuAction> create(
      Provider<CreateGameSearchUserNameNavigator> createGameSearchUserNameNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new UsernameFABMenuAction_Factory(createGameSearchUserNameNavigatorProvider, taxonomyHelperProvider);
  }
}
