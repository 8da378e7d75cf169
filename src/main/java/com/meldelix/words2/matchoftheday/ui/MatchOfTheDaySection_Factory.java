/*
 * Dagger Factory that keeps one Provider for each dependency of MatchOfTheDaySection and builds a
 * new section whenever get is called. get asks every provider for a value at that moment, so
 * whether sections share dependencies depends on how those providers are bound. The static create
 * method does nothing more than call the constructor.
 */
package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.ui.DiscoverHeaderPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchOfTheDaySection_Factory
  implements Factory<MatchOfTheDaySection>
{
  /**
   * The providers are only stored here; none is asked for a value until get runs.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;
  private final Provider<MatchOfTheDayManager> managerProvider;
  private final Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  
  /**
   * Parameters come in the same order as the section constructor's, and get passes the provided
   * values on in that order.
   */
  public MatchOfTheDaySection_Factory(Provider<Words2Application> applicationProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayManager> managerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider, Provider<DiscoverHeaderPresenter> headerPresenterProvider)
  {
    this.applicationProvider = applicationProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.managerProvider = managerProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.headerPresenterProvider = headerPresenterProvider;
  }
  
  public static Factory<MatchOfTheDaySection> create(Provider<Words2Application> applicationProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayManager> managerProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider, Provider<DiscoverHeaderPresenter> headerPresenterProvider)
  {
    return new MatchOfTheDaySection_Factory(applicationProvider, eosConfigProvider, managerProvider, taxonomyHelperProvider, presenterFactoryProvider, headerPresenterProvider);
  }
  
  /**
   * Each call returns a new section, and that constructor tags whichever header presenter the
   * provider returns with the section class, so repeated calls tag it again.
   */
  public MatchOfTheDaySection get()
  {
    return new MatchOfTheDaySection(applicationProvider.get(), eosConfigProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), presenterFactoryProvider.get(), headerPresenterProvider.get());
  }
}
