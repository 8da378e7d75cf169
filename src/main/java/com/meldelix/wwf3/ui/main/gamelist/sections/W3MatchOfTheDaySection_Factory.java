/*
 * Creates W3MatchOfTheDaySection objects for Dagger from five providers, one per constructor
 * argument. Each get() call asks every provider for a value and builds a new section, and create
 * is a static shortcut to the same constructor, holding no state of its own.
 */
package com.meldelix.wwf3.ui.main.gamelist.sections;

import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.wwf3.ui.main.gamelist.W3MatchOfTheDayManager;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayCellPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.celldata.W3MatchOfTheDayHeaderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3MatchOfTheDaySection_Factory implements Factory<W3MatchOfTheDaySection> {
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;

  private final Provider<W3MatchOfTheDayManager> managerProvider;

  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider;

  private final Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider;

  public W3MatchOfTheDaySection_Factory(
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider) {
    // Each assert checks for null only when assertions are enabled in the JVM; without them a null
    // provider is kept and the error appears when get() calls it.
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert cellPresenterFactoryProvider != null;
    this.cellPresenterFactoryProvider = cellPresenterFactoryProvider;
    assert headerPresenterProvider != null;
    this.headerPresenterProvider = headerPresenterProvider;
  }

  @Override
  public W3MatchOfTheDaySection get() {
    // Arguments are evaluated left to right in the section's parameter order: config, manager,
    // taxonomy helper, cell presenter factory, header presenter. Because the section constructor
    // sets the header title, every call re-applies the configured title to whichever header
    // presenter the provider returns, so a shared header is updated once per section built.
    return new W3MatchOfTheDaySection(
        eosConfigProvider.get(),
        managerProvider.get(),
        taxonomyHelperProvider.get(),
        cellPresenterFactoryProvider.get(),
        headerPresenterProvider.get());
  }

  public static Factory<W3MatchOfTheDaySection> create(
      Provider<MatchOfTheDayEOSConfig> eosConfigProvider,
      Provider<W3MatchOfTheDayManager> managerProvider,
      Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider,
      Provider<W3MatchOfTheDayCellPresenterFactory> cellPresenterFactoryProvider,
      Provider<W3MatchOfTheDayHeaderPresenter> headerPresenterProvider) {
    return new W3MatchOfTheDaySection_Factory(
        eosConfigProvider,
        managerProvider,
        taxonomyHelperProvider,
        cellPresenterFactoryProvider,
        headerPresenterProvider);
  }
}
