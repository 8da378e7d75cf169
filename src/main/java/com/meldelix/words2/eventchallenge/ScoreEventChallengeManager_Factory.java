/*
 * Dagger factory that builds a ScoreEventChallengeManager from nineteen provided dependencies and
 * then runs member injection on it. The providers and the members injector are captured once,
 * through create or the constructor, and held in final fields. Each call to get asks every
 * provider for a value, passes the values to the manager's constructor in a fixed order, and hands
 * the new object to the members injector before returning it. The factory keeps no state between
 * calls beyond those final fields.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScoreEventChallengeManager_Factory implements Factory<ScoreEventChallengeManager> {
  /**
   * Runs after the constructor on each new manager and fills whatever fields or methods
   * ScoreEventChallengeManager marks for injection; those members are not constructor parameters,
   * so they need this separate step.
   */
  private final MembersInjector<ScoreEventChallengeManager> membersInjector;

  /**
   * Each field holds a Provider rather than the dependency itself, so every get call receives
   * whatever that provider returns at that moment. That may be a new object or a shared one,
   * depending on how the provider was bound.
   */
  private final Provider<Words2Application> words2ApplicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Words2EconomyManager> words2EconomyManagerProvider;

  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider;

  private final Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider;

  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<PopupManager> popupManagerProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Unlike its neighbours, this name lacks the suffix, but it is still a Provider wrapper; its get
   * supplies the ServerTimeProvider instance passed sixteenth to the manager's constructor.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  /**
   * Callers must follow this parameter order, which create repeats. Every argument must be
   * non-null, because get dereferences each provider unconditionally.
   */
  public ScoreEventChallengeManager_Factory(MembersInjector<ScoreEventChallengeManager> membersInjector, Provider<Words2Application> words2ApplicationProvider, Provider<ChallengeRepository> challengeRepositoryProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<EconomyManager> economyManagerProvider, Provider<Words2EconomyManager> words2EconomyManagerProvider, Provider<EventChallengeConfig> eventChallengeConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider, Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider, Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider, Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<W2BadgeManager> badgeManagerProvider) {  
    // These asserts only execute when the JVM has assertions enabled. Without that, a null
    // provider is stored silently and only surfaces as a NullPointerException on the first get
    // call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert words2ApplicationProvider != null;
    this.words2ApplicationProvider = words2ApplicationProvider;
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert words2EconomyManagerProvider != null;
    this.words2EconomyManagerProvider = words2EconomyManagerProvider;
    assert eventChallengeConfigProvider != null;
    this.eventChallengeConfigProvider = eventChallengeConfigProvider;
    assert imageLoaderManagerProvider != null;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert webViewNavigatorFactoryProvider != null;
    this.webViewNavigatorFactoryProvider = webViewNavigatorFactoryProvider;
    assert rewardDialogNavigatorFactoryProvider != null;
    this.rewardDialogNavigatorFactoryProvider = rewardDialogNavigatorFactoryProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert popupManagerProvider != null;
    this.popupManagerProvider = popupManagerProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert serverTimeProvider != null;
    this.serverTimeProvider = serverTimeProvider;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
    assert claimableManagerProvider != null;
    this.claimableManagerProvider = claimableManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  @Override
  public ScoreEventChallengeManager get() {  
    // Java evaluates the constructor arguments left to right, so the providers are queried in
    // field order, application first and badge manager last. If one throws, the later providers
    // are not called and no manager is built. The finished manager then goes through
    // injectMembers, which applies the members injector and returns that same instance, so the
    // caller gets an object whose constructor and member dependencies are both set.
    return MembersInjectors.injectMembers(membersInjector, new ScoreEventChallengeManager(words2ApplicationProvider.get(), challengeRepositoryProvider.get(), zoomControllerProvider.get(), economyManagerProvider.get(), words2EconomyManagerProvider.get(), eventChallengeConfigProvider.get(), imageLoaderManagerProvider.get(), exceptionLoggerProvider.get(), webViewNavigatorFactoryProvider.get(), rewardDialogNavigatorFactoryProvider.get(), challengeManagerProvider.get(), eventBusProvider.get(), taxonomyHelperProvider.get(), popupManagerProvider.get(), userCenterProvider.get(), serverTimeProvider.get(), inventoryManagerProvider.get(), claimableManagerProvider.get(), badgeManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor; it returns the Factory interface
   * type, so callers depend on get alone.
   */
  public static Factory<ScoreEventChallengeManager> create(MembersInjector<ScoreEventChallengeManager> membersInjector, Provider<Words2Application> words2ApplicationProvider, Provider<ChallengeRepository> challengeRepositoryProvider, Provider<Words2ZoomController> zoomControllerProvider, Provider<EconomyManager> economyManagerProvider, Provider<Words2EconomyManager> words2EconomyManagerProvider, Provider<EventChallengeConfig> eventChallengeConfigProvider, Provider<ImageLoaderManager> imageLoaderManagerProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider, Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider, Provider<ChallengeManager> challengeManagerProvider, Provider<EventBus> eventBusProvider, Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider, Provider<PopupManager> popupManagerProvider, Provider<Words2UserCenter> userCenterProvider, Provider<ServerTimeProvider> serverTimeProvider, Provider<InventoryManager> inventoryManagerProvider, Provider<ClaimableManager> claimableManagerProvider, Provider<W2BadgeManager> badgeManagerProvider) {  
    return new ScoreEventChallengeManager_Factory(membersInjector, words2ApplicationProvider, challengeRepositoryProvider, zoomControllerProvider, economyManagerProvider, words2EconomyManagerProvider, eventChallengeConfigProvider, imageLoaderManagerProvider, exceptionLoggerProvider, webViewNavigatorFactoryProvider, rewardDialogNavigatorFactoryProvider, challengeManagerProvider, eventBusProvider, taxonomyHelperProvider, popupManagerProvider, userCenterProvider, serverTimeProvider, inventoryManagerProvider, claimableManagerProvider, badgeManagerProvider);
  }
}
