/*
 * Dagger factory for W3SoloProgressionCreateGameCellPresenter. It holds a members injector and one
 * provider for each constructor dependency type. On each get() call it builds a new presenter from
 * fresh provider results and then runs members injection on it. One taxonomy-helper provider feeds
 * two constructor parameters.
 */
package com.meldelix.wwf3.soloseries.ui.creategame;

import com.meldelix.wwf3.navigators.W3SoloProgressionNavigator;
import com.meldelix.wwf3.soloseries.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloProgressionCreateGameCellPresenter_Factory implements Factory<W3SoloProgressionCreateGameCellPresenter> {
  /**
   * Applies any field or method injection to the presenter after construction, so the presenter's
   * constructor cannot rely on those members.
   */
  private final MembersInjector<W3SoloProgressionCreateGameCellPresenter> membersInjector;
  private final Provider<W3SoloSeriesRepository> repositoryProvider;
  private final Provider<W3SoloProgressionNavigator> navigatorProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<SoloSeriesStateManager> stateManagerProvider;

  public W3SoloProgressionCreateGameCellPresenter_Factory(MembersInjector<W3SoloProgressionCreateGameCellPresenter> membersInjector, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloProgressionNavigator> navigatorProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    // These checks run only when Java assertions are enabled. Without them, a null provider shows
    // up only as an exception when get() is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  @Override
  public W3SoloProgressionCreateGameCellPresenter get() {
    // taxonomyHelperProvider.get() is called twice, once for taxonomyHelper and once for
    // reminderTaxonomyHelper. Whether they are the same object depends on that provider's scope.
    return MembersInjectors.injectMembers(membersInjector, new W3SoloProgressionCreateGameCellPresenter(repositoryProvider.get(), navigatorProvider.get(), taxonomyHelperProvider.get(), taxonomyHelperProvider.get(), eosConfigProvider.get(), uiStateManagerProvider.get(), stateManagerProvider.get()));
  }

  /**
   * Builds a new factory on each call. The argument order matches the constructor, which has no
   * reminder-helper provider of its own.
   */
  public static Factory<W3SoloProgressionCreateGameCellPresenter> create(MembersInjector<W3SoloProgressionCreateGameCellPresenter> membersInjector, Provider<W3SoloSeriesRepository> repositoryProvider, Provider<W3SoloProgressionNavigator> navigatorProvider, Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider, Provider<W3SoloSeriesEOSConfig> eosConfigProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<SoloSeriesStateManager> stateManagerProvider) {
    return new W3SoloProgressionCreateGameCellPresenter_Factory(membersInjector, repositoryProvider, navigatorProvider, taxonomyHelperProvider, eosConfigProvider, uiStateManagerProvider, stateManagerProvider);
  }
}
