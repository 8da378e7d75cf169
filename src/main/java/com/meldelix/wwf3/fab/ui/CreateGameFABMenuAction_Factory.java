/*
 * Dagger Factory that produces a CreateGameFABMenuAction from a navigator provider and a taxonomy
 * helper provider.
 */
package com.meldelix.wwf3.fab.ui;

import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGameFABMenuAction_Factory implements Factory<CreateGameFABMenuAction> {
  private final Provider<W3CreateGameNavigator> navigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  /**
   * Keeps the providers rather than their values, so each get can resolve them anew.
   */
  public CreateGameFABMenuAction_Factory(Provider<W3CreateGameNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    this.navigatorProvider = navigatorProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public CreateGameFABMenuAction get() {
    // Each get resolves both providers again and returns a new action instance.
    return new CreateGameFABMenuAction(navigatorProvider.get(), taxonomyHelperProvider.get());
  }

  /**
   * Wraps the providers without resolving them; resolution waits for get.
   */
  public static Factory<CreateGameFABMenuAction> create(Provider<W3CreateGameNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    return new CreateGameFABMenuAction_Factory(navigatorProvider, taxonomyHelperProvider);
  }
}
