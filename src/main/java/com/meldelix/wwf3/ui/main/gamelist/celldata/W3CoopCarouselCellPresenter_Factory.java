/*
 * Dagger factory for W3CoopCarouselCellPresenter. It holds a members injector and four providers.
 * Each get() pulls one value from every provider, constructs a new presenter with them and runs
 * the members injector on it before returning it. Because the presenter copies its config values
 * in the constructor, each instance reflects the provider values at the moment get() ran.
 */
package com.meldelix.wwf3.ui.main.gamelist.celldata;

import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.dialog.CoopJoinGameDialogNavigator;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3CoopCarouselCellPresenter_Factory implements Factory<W3CoopCarouselCellPresenter> {
  private final MembersInjector<W3CoopCarouselCellPresenter> membersInjector;

  /**
   * Supplies the CoopManager whose feature flag is combined with the carousel flag from
   * configProvider.
   */
  private final Provider<CoopManager> managerProvider;

  private final Provider<CoopEOSConfig> configProvider;

  private final Provider<CoopTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<CoopJoinGameDialogNavigator> joinGameDialogNavigatorProvider;

  public W3CoopCarouselCellPresenter_Factory(
      MembersInjector<W3CoopCarouselCellPresenter> membersInjector,
      Provider<CoopManager> managerProvider,
      Provider<CoopEOSConfig> configProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> joinGameDialogNavigatorProvider) {  
    // The asserts run only with assertions enabled; otherwise null arguments are stored unchecked
    // and fail at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert joinGameDialogNavigatorProvider != null;
    this.joinGameDialogNavigatorProvider = joinGameDialogNavigatorProvider;
  }

  @Override
  public W3CoopCarouselCellPresenter get() {
    // The four provider values go in constructor order: manager, config, taxonomy helper,
    // navigator. The presenter reads its config during construction, before the members injector
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3CoopCarouselCellPresenter(
            managerProvider.get(),
            configProvider.get(),
            taxonomyHelperProvider.get(),
            joinGameDialogNavigatorProvider.get()));
  }

  /**
   * Delegates straight to the constructor with the arguments in the same order.
   */
  public static Factory<W3CoopCarouselCellPresenter> create(
      MembersInjector<W3CoopCarouselCellPresenter> membersInjector,
      Provider<CoopManager> managerProvider,
      Provider<CoopEOSConfig> configProvider,
      Provider<CoopTaxonomyHelper> taxonomyHelperProvider,
      Provider<CoopJoinGameDialogNavigator> joinGameDialogNavigatorProvider) {  
    return new W3CoopCarouselCellPresenter_Factory(
        membersInjector,
        managerProvider,
        configProvider,
        taxonomyHelperProvider,
        joinGameDialogNavigatorProvider);
  }
}
