/*
 * Dagger factory for SmartMatchFABMenuAction. get() takes a CreateRandomGameNavigator and a
 * FABTaxonomyHelper from their providers, constructs a new action, and applies member injection
 * before returning it.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.game.ui.CreateRandomGameNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartMatchFABMenuAction_Factory implements Factory<SmartMatchFABMenuAction> {
  /**
   * Fills any injected members of the action after its constructor has run.
   */
  private final MembersInjector<SmartMatchFABMenuAction> membersInjector;  
  private final Provider<CreateRandomGameNavigator> navigatorProvider;  
  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;  

  /**
   * The asserts check the providers only when assertions are enabled; a null provider otherwise
   * fails later, on get().
   */
  public SmartMatchFABMenuAction_Factory(MembersInjector<SmartMatchFABMenuAction> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public SmartMatchFABMenuAction get() {  
    // Returns a new action on every call; the factory keeps no instance of its own.
    return MembersInjectors.injectMembers(membersInjector, new SmartMatchFABMenuAction(navigatorProvider.get(), taxonomyHelperProvider.get()));
  }

  public static Factory<SmartMatchFABMenuAction> create(MembersInjector<SmartMatchFABMenuAction> membersInjector, Provider<CreateRandomGameNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new SmartMatchFABMenuAction_Factory(membersInjector, navigatorProvider, taxonomyHelperProvider);
  }
}
