/*
 * Dagger factory for the create game menu action, keeping a members injector and providers for the
 * navigator and tracking helper. Each get() builds a new action from provider values and applies
 * member injection before returning it.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wwf3.navigators.W3CreateGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CreateGameFABMenuAction_Factory implements Factory<CreateGameFABMenuAction> {
  private final MembersInjector<CreateGameFABMenuAction> membersInjector;

  private final Provider<W3CreateGameNavigator> createGameNavigatorProvider;

  private final Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider;

  public CreateGameFABMenuAction_Factory(MembersInjector<CreateGameFABMenuAction> membersInjector, Provider<W3CreateGameNavigator> createGameNavigatorProvider, Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider) {  
    // These null checks take effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert createGameNavigatorProvider != null;
    this.createGameNavigatorProvider = createGameNavigatorProvider;
    assert fabTaxonomyHelperProvider != null;
    this.fabTaxonomyHelperProvider = fabTaxonomyHelperProvider;
  }

  @Override
  public final CreateGameFABMenuAction get() {  
    // The navigator provider comes first to match the constructor signature.
    return MembersInjectors.injectMembers(membersInjector, new CreateGameFABMenuAction(createGameNavigatorProvider.get(), fabTaxonomyHelperProvider.get()));
  }

  /**
   * Static helper that forwards its arguments to the constructor.
   */
  public static Factory<CreateGameFABMenuAction> create(MembersInjector<CreateGameFABMenuAction> membersInjector, Provider<W3CreateGameNavigator> createGameNavigatorProvider, Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider) {  
    return new CreateGameFABMenuAction_Factory(membersInjector, createGameNavigatorProvider, fabTaxonomyHelperProvider);
  }
}
