/*
 * Builds SoloPlayFABMenuAction instances on demand. Each get() pulls a navigator and a taxonomy
 * helper from their providers, runs the constructor, and then applies member injection to the new
 * object before returning it. Nothing is cached, so every call yields a new action.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.game.ui.CreateSoloPlayNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloPlayFABMenuAction_Factory
    implements Factory<SoloPlayFABMenuAction> {
  private final MembersInjector<SoloPlayFABMenuAction> membersInjector;

  private final Provider<CreateSoloPlayNavigator> navigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public SoloPlayFABMenuAction_Factory(
      MembersInjector<SoloPlayFABMenuAction> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored silently and fails later, inside get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public SoloPlayFABMenuAction get() {
    // Constructor injection happens first, and membersInjector then works on the finished object,
    // which injectMembers returns.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SoloPlayFABMenuAction(
            navigatorProvider.get(),
            taxonomyHelperProvider.get()));
  }

  /**
   * Static shortcut for the constructor that returns the factory typed as
   * Factory<SoloPlayFABMenuAction>.
   */
  public static Factory<SoloPlayFABMenuAction> create(
      MembersInjector<SoloPlayFABMenuAction> membersInjector,
      Provider<CreateSoloPlayNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    return new SoloPlayFABMenuAction_Factory(
        membersInjector, navigatorProvider, taxonomyHelperProvider);
  }
}
