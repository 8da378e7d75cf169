/*
 * Creates W3MatchOfTheDayManager instances for Dagger from fourteen providers, one for each
 * constructor parameter, plus a MembersInjector. Each get() asks every provider once, in
 * constructor parameter order, and builds a new manager with the results. It then runs member
 * injection on that manager before returning it. The class keeps no built instance, so any sharing
 * of one manager must happen wherever this factory is used. Adding a dependency to the manager's
 * constructor means adding a provider field, a constructor parameter, a create() parameter and a
 * get() argument, all in the same position.
 */
package com.meldelix.wwf3.ui.main.gamelist;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.appmodel.Words2GameCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.gameslist.MatchOfTheDayEOSConfig;
import com.meldelix.words2.matchoftheday.data.MatchOfTheDayRepository;
import com.meldelix.words2.matchoftheday.domain.MatchOfTheDayTaxonomyHelper;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.managers.FeaturedUserManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.remoteservice.Words2HttpRemoteService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3MatchOfTheDayManager_Factory implements Factory<W3MatchOfTheDayManager> {
  /**
   * Runs after construction, so anything it injects is still unset while the manager's constructor
   * and its base constructor run.
   */
  private final MembersInjector<W3MatchOfTheDayManager> membersInjector;
  /**
   * The provider fields follow the manager constructor's parameter order, and get() relies on that
   * order when it passes their values positionally.
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<FacebookManager> facebookManagerProvider;
  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;
  private final Provider<DiscoverManager> discoverManagerProvider;
  private final Provider<FeaturedUserManager> featuredUserManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<MatchOfTheDayEOSConfig> eosConfigProvider;
  private final Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<Words2GameCenter> gameCenterProvider;
  private final Provider<MatchOfTheDayRepository> repositoryProvider;
  /**
   * These two providers feed the dependencies the manager keeps for itself; the other twelve are
   * passed on to MatchOfTheDayManager.
   */
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * Supplies the last constructor argument, which the manager hands to its base class after the
   * repository.
   */
  private final Provider<Words2HttpRemoteService> remoteServiceProvider;

  public W3MatchOfTheDayManager_Factory(MembersInjector<W3MatchOfTheDayManager> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<MatchOfTheDayRepository> repositoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2HttpRemoteService> remoteServiceProvider) {  
    // Asserts run only with JVM assertions enabled. Without them a null provider is accepted here
    // and fails with NullPointerException only when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;  
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;  
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;  
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;  
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;  
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;  
    assert featuredUserManagerProvider != null;
    this.featuredUserManagerProvider = featuredUserManagerProvider;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
    assert eosConfigProvider != null;
    this.eosConfigProvider = eosConfigProvider;  
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;  
    assert gameCenterProvider != null;
    this.gameCenterProvider = gameCenterProvider;  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;  
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;  
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;  
    assert remoteServiceProvider != null;
    this.remoteServiceProvider = remoteServiceProvider;
  }

  @Override
  public final W3MatchOfTheDayManager get() {  
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are not called and no manager is built. Whether the manager gets shared or fresh
    // dependencies depends on each provider's binding. injectMembers returns the same manager it
    // was given, with its members filled.
    return MembersInjectors.injectMembers(membersInjector, new W3MatchOfTheDayManager(applicationProvider.get(), exceptionLoggerProvider.get(), facebookManagerProvider.get(), connectivityManagerProvider.get(), discoverManagerProvider.get(), featuredUserManagerProvider.get(), eventBusProvider.get(), eosConfigProvider.get(), taxonomyHelperProvider.get(), gameCenterProvider.get(), repositoryProvider.get(), economyManagerProvider.get(), userCenterProvider.get(), remoteServiceProvider.get()));
  }

  public static Factory<W3MatchOfTheDayManager> create(MembersInjector<W3MatchOfTheDayManager> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<FacebookManager> facebookManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<DiscoverManager> discoverManagerProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<EventBus> eventBusProvider, Provider<MatchOfTheDayEOSConfig> eosConfigProvider, Provider<MatchOfTheDayTaxonomyHelper> taxonomyHelperProvider, Provider<Words2GameCenter> gameCenterProvider, Provider<MatchOfTheDayRepository> repositoryProvider, Provider<EconomyManager> economyManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<Words2HttpRemoteService> remoteServiceProvider) {  
    // Same as calling the constructor, with the arguments in the same order.
    return new W3MatchOfTheDayManager_Factory(membersInjector, applicationProvider, exceptionLoggerProvider, facebookManagerProvider, connectivityManagerProvider, discoverManagerProvider, featuredUserManagerProvider, eventBusProvider, eosConfigProvider, taxonomyHelperProvider, gameCenterProvider, repositoryProvider, economyManagerProvider, userCenterProvider, remoteServiceProvider);
  }
}
