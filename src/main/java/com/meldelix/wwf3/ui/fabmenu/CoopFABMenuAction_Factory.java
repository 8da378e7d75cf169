/*
 * Dagger factory for the coop menu action. It stores a members injector and providers for the
 * config, manager, dialog navigator and tracking helper; get() constructs a new action from
 * current provider values and runs member injection on it.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoopFABMenuAction_Factory implements Factory<CoopFABMenuAction> {
  private final MembersInjector<CoopFABMenuAction> membersInjector;

  private final Provider<CoopEOSConfig> coopEOSConfigProvider;

  private final Provider<CoopManager> coopManagerProvider;

  private final Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider;

  private final Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider;

  public CoopFABMenuAction_Factory(MembersInjector<CoopFABMenuAction> membersInjector, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider) {  
    // These null checks apply only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert coopEOSConfigProvider != null;
    this.coopEOSConfigProvider = coopEOSConfigProvider;
    assert coopManagerProvider != null;
    this.coopManagerProvider = coopManagerProvider;
    assert coopJoinGameDialogNavigatorProvider != null;
    this.coopJoinGameDialogNavigatorProvider = coopJoinGameDialogNavigatorProvider;
    assert fabTaxonomyHelperProvider != null;
    this.fabTaxonomyHelperProvider = fabTaxonomyHelperProvider;
  }

  @Override
  public final CoopFABMenuAction get() {  
    // Providers are read in the constructor's order; because the action reads config and manager
    // state in its constructor, each get() fixes the title and visibility flag as they are at that
    // moment.
    return MembersInjectors.injectMembers(membersInjector, new CoopFABMenuAction(coopEOSConfigProvider.get(), coopManagerProvider.get(), coopJoinGameDialogNavigatorProvider.get(), fabTaxonomyHelperProvider.get()));
  }

  /**
   * Static creation helper that forwards its five arguments to the constructor.
   */
  public static Factory<CoopFABMenuAction> create(MembersInjector<CoopFABMenuAction> membersInjector, Provider<CoopEOSConfig> coopEOSConfigProvider, Provider<CoopManager> coopManagerProvider, Provider<CoopJoinGameDialogNavigator> coopJoinGameDialogNavigatorProvider, Provider<FABTaxonomyHelper> fabTaxonomyHelperProvider) {  
    return new CoopFABMenuAction_Factory(membersInjector, coopEOSConfigProvider, coopManagerProvider, coopJoinGameDialogNavigatorProvider, fabTaxonomyHelperProvider);
  }
}
