/*
 * Supplies SoloSeriesFABMenuAction objects through Dagger's Factory interface. It holds one
 * provider per constructor argument. Every get() asks each provider for a value and constructs a
 * new action, whose constructor at once computes its badge state from the UI state manager. It
 * then runs the members injector on the result. This class never caches, so whether repeated calls
 * share dependencies depends only on how each provider is scoped.
 */
package com.meldelix.wwf3.ui.fabmenu;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SoloSeriesFABMenuAction_Factory
    implements Factory<SoloSeriesFABMenuAction> {
  /**
   * Runs on each freshly built action after construction; the constructor already receives all six
   * dependencies directly.
   */
  private final MembersInjector<SoloSeriesFABMenuAction> membersInjector;

  private final Provider<W3SoloProgressionNavigator> navigatorProvider;

  private final Provider<FABTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<Words2Application> appProvider;

  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;

  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public SoloSeriesFABMenuAction_Factory(
      MembersInjector<SoloSeriesFABMenuAction> membersInjector,
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    // Enforced only when assertions are enabled; without them a null provider is accepted here and
    // only fails when get() first calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  @Override
  public SoloSeriesFABMenuAction get() {
    // Arguments are evaluated left to right, so the navigator is requested first and the UI state
    // manager last. If any provider throws, construction stops before the members injector runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SoloSeriesFABMenuAction(
            navigatorProvider.get(),
            taxonomyHelperProvider.get(),
            appProvider.get(),
            eosConfigProvider.get(),
            stateManagerProvider.get(),
            uiStateManagerProvider.get()));
  }

  /**
   * Returns a new factory wrapping exactly the given providers, typed as
   * Factory<SoloSeriesFABMenuAction>; it adds no behaviour beyond the constructor.
   */
  public static Factory<SoloSeriesFABMenuAction> create(
      MembersInjector<SoloSeriesFABMenuAction> membersInjector,
      Provider<W3SoloProgressionNavigator> navigatorProvider,
      Provider<FABTaxonomyHelper> taxonomyHelperProvider,
      Provider<Words2Application> appProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesStateManager> stateManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new SoloSeriesFABMenuAction_Factory(
        membersInjector,
        navigatorProvider,
        taxonomyHelperProvider,
        appProvider,
        eosConfigProvider,
        stateManagerProvider,
        uiStateManagerProvider);
  }
}
