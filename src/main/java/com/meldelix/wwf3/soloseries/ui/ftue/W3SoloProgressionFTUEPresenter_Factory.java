/*
 * Dagger factory that builds a new FTUE presenter on every get. It pulls one instance from each of
 * the six providers, passes them to the constructor in declared order and then runs the members
 * injector on the result. Because the constructor calls setMovesLimit on the view, each get also
 * pushes the moves limit into whatever view the view provider returns.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesEOSConfig;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesRepository;
import com.meldelix.wwf3.soloseries.taxonomy.W3SoloProgressionTaxonomyHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3SoloProgressionFTUEPresenter_Factory implements Factory<W3SoloProgressionFTUEPresenter> {
  /**
   * Fills any injectable fields of the presenter and its superclasses after construction.
   */
  private final MembersInjector<W3SoloProgressionFTUEPresenter> membersInjector;
  private final Provider<W3SoloProgressionFTUEView> viewProvider;
  private final Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<W3SoloSeriesManager> seriesManagerProvider;
  private final Provider<W3SoloSeriesRepository> seriesRepositoryProvider;
  private final Provider<W3SoloSeriesEOSConfig> eosConfigProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  public W3SoloProgressionFTUEPresenter_Factory(
      MembersInjector<W3SoloProgressionFTUEPresenter> membersInjector,
      Provider<W3SoloProgressionFTUEView> viewProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesManager> seriesManagerProvider,
      Provider<W3SoloSeriesRepository> seriesRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    // Each assert checks its provider only when assertions are enabled. With them off, a null
    // provider is kept and fails with a NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert seriesManagerProvider != null;
    this.seriesManagerProvider = seriesManagerProvider;
    assert seriesRepositoryProvider != null;
    this.seriesRepositoryProvider = seriesRepositoryProvider;
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
  }

  @Override
  public W3SoloProgressionFTUEPresenter get() {
    // The constructor runs first and the members injector second, so injected fields are still
    // unset while the constructor executes. Provider order here must match the constructor
    // parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SoloProgressionFTUEPresenter(
            viewProvider.get(),
            taxonomyHelperProvider.get(),
            seriesManagerProvider.get(),
            seriesRepositoryProvider.get(),
            eosConfigProvider.get(),
            uiStateManagerProvider.get()));
  }

  /**
   * Static shortcut for the constructor, taking the same arguments and doing the same checks.
   */
  public static Factory<W3SoloProgressionFTUEPresenter> create(
      MembersInjector<W3SoloProgressionFTUEPresenter> membersInjector,
      Provider<W3SoloProgressionFTUEView> viewProvider,
      Provider<W3SoloProgressionTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3SoloSeriesManager> seriesManagerProvider,
      Provider<W3SoloSeriesRepository> seriesRepositoryProvider,
      Provider<W3SoloSeriesEOSConfig> eosConfigProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider) {
    return new W3SoloProgressionFTUEPresenter_Factory(
        membersInjector,
        viewProvider,
        taxonomyHelperProvider,
        seriesManagerProvider,
        seriesRepositoryProvider,
        eosConfigProvider,
        uiStateManagerProvider);
  }
}
