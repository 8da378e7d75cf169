/*
 * Builds SmartMatchFABMenuAction for Dagger from two providers, one for the random-game navigator
 * and one for the tracking helper. The static create method wraps them, and every get call
 * resolves both and constructs a fresh action.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartMatchFABMenuAction_Factory implements Factory<SmartMatchFABMenuAction> {
  private final Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public SmartMatchFABMenuAction_Factory(
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    this.createRandomGameNavigatorProvider = createRandomGameNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each provider is asked once per call, and the results go to the constructor in its parameter
   * order: navigator first, then tracking helper.
   */
  @Override
  public SmartMatchFABMenuAction get() {    return new SmartMatchFABMenuAction(
        createRandomGameNavigatorProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<SmartMatchFABMenuAction> create(
      Provider<CreateRandomGameNavigator> createRandomGameNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new SmartMatchFABMenuAction_Factory(createRandomGameNavigatorProvider, taxonomyHelperProvider);
  }
}
