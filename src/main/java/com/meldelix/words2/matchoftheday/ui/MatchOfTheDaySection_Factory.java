package com.meldelix.words2.matchoftheday.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.discover.ui.DiscoverHeaderPresenter;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayManager;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new MatchOfTheDaySection on every get() call from six providers.
 */
public final class MatchOfTheDaySection_Factory
  implements Factory<MatchOfTheDaySection>
{
  private final Provider<Words2Application> applicationProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<DiscoverHeaderPresenter> headerPresenterProvider;
  private final Provider<MatchOfTheDayManager> managerProvider;
  private final Provider<MatchOfTheDayPresenterFactory> presenterFactoryProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  
  public MatchOfTheDaySection_Factory(Provider<Words2Application> paramProvider, Provider<MatchOfTheDayEOSConfig> paramProvider1, Provider<MatchOfTheDayManager> paramProvider2, Provider<MatchOfTheDayTaxonomyHelper> paramProvider3, Provider<MatchOfTheDayPresenterFactory> paramProvider4, Provider<DiscoverHeaderPresenter> paramProvider5)
  {
    // Providers are only stored here; none is resolved until get() is called.
    applicationProvider = paramProvider;
    eosConfigProvider = paramProvider1;
    managerProvider = paramProvider2;
    taxonomyHelperProvider = paramProvider3;
    presenterFactoryProvider = paramProvider4;
    headerPresenterProvider = paramProvider5;
  }
  
  public static Factory<MatchOfTheDaySection> create(Provider<Words2Application> paramProvider, Provider<MatchOfTheDayEOSConfig> paramProvider1, Provider<MatchOfTheDayManager> paramProvider2, Provider<MatchOfTheDayTaxonomyHelper> paramProvider3, Provider<MatchOfTheDayPresenterFactory> paramProvider4, Provider<DiscoverHeaderPresenter> paramProvider5)
  {
    return new MatchOfTheDaySection_Factory(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5);
  }
  
  public MatchOfTheDaySection get()
  {
    // Arguments must follow the constructor order: application, config, manager, taxonomy helper,
    // presenter factory, header presenter. Every provider is resolved again on each call.
    return new MatchOfTheDaySection(applicationProvider.get(), eosConfigProvider.get(), managerProvider.get(), taxonomyHelperProvider.get(), presenterFactoryProvider.get(), headerPresenterProvider.get());
  }
}
