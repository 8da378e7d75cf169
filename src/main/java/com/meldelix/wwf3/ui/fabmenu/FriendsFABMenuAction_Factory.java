/*
 * Dagger factory for FriendsFABMenuAction. Each get() builds a new action from the current
 * navigator and taxonomy helper, then applies member injection to it before returning it.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendsFABMenuAction_Factory implements Factory<FriendsFABMenuAction> {
  /**
   * Applied after construction, so any injected fields and methods of the action are filled on the
   * returned instance.
   */
  private final MembersInjector<FriendsFABMenuAction> membersInjector;  
  private final Provider<W3FriendsListNavigator> navigatorProvider;  
  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;  

  public FriendsFABMenuAction_Factory(MembersInjector<FriendsFABMenuAction> membersInjector, Provider<W3FriendsListNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public FriendsFABMenuAction get() {  
    // Each provider is asked once per get(), so whether dependencies are shared is decided by the
    // providers, not by this factory.
    return MembersInjectors.injectMembers(membersInjector, new FriendsFABMenuAction(navigatorProvider.get(), taxonomyHelperProvider.get()));
  }

  public static Factory<FriendsFABMenuAction> create(MembersInjector<FriendsFABMenuAction> membersInjector, Provider<W3FriendsListNavigator> navigatorProvider, Provider<FABTaxonomyHelper> taxonomyHelperProvider) {  
    return new FriendsFABMenuAction_Factory(membersInjector, navigatorProvider, taxonomyHelperProvider);
  }
}
