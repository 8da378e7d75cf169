/*
 * Creates UsernameFABMenuAction instances on demand. get() takes a navigator and a taxonomy helper
 * from their providers, calls the public constructor, and runs the members injector on the result.
 * No instance is kept, so each call yields a new action.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.game.ui.CreateGameSearchUserNameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsernameFABMenuAction_Factory
    implements Factory<UsernameFABMenuAction> {
  private final MembersInjector<UsernameFABMenuAction> membersInjector;

  private final Provider<CreateGameSearchUserNameNavigator> navigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  public UsernameFABMenuAction_Factory(
      MembersInjector<UsernameFABMenuAction> membersInjector,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    // Checked only when the JVM runs with assertions enabled; otherwise nulls pass through to
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public UsernameFABMenuAction get() {
    // The navigator is fetched before the taxonomy helper, matching the constructor's parameter
    // order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new UsernameFABMenuAction(
            navigatorProvider.get(),
            taxonomyHelperProvider.get()));
  }

  /**
   * Convenience constructor wrapper returning the factory under its Factory<UsernameFABMenuAction>
   * type.
   */
  public static Factory<UsernameFABMenuAction> create(
      MembersInjector<UsernameFABMenuAction> membersInjector,
      Provider<CreateGameSearchUserNameNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider) {
    return new UsernameFABMenuAction_Factory(
        membersInjector, navigatorProvider, taxonomyHelperProvider);
  }
}
