/*
 * Builds SoloPlayFABMenuAction for Dagger from providers of the solo-play navigator and the
 * tracking helper. The static create method wraps them, and each get call resolves both and
 * constructs a new action.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoloPlayFABMenuAction_Factory implements Factory<SoloPlayFABMenuAction> {
  private final Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public SoloPlayFABMenuAction_Factory(
      Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    this.createSoloPlayNavigatorProvider = createSoloPlayNavigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  /**
   * Each get call makes a new action. Arguments follow the constructor order, so the navigator
   * provider, whose parameter is marked NonNull, comes first.
   */
  @Override
  public SoloPlayFABMenuAction get() {    return new SoloPlayFABMenuAction(
        createSoloPlayNavigatorProvider.get(), 
        taxonomyHelperProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor.
   */
  public static Factory<SoloPlayFABMenuAction> create(
      Provider<CreateSoloPlayNavigator> createSoloPlayNavigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new SoloPlayFABMenuAction_Factory(createSoloPlayNavigatorProvider, taxonomyHelperProvider);
  }
}
