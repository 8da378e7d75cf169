/*
 * Builds W3ScoreEventChallengeManager instances for Dagger from one Provider per constructor
 * argument plus a MembersInjector. The constructor and the static create only store these, and
 * nothing is resolved until get(). get() asks every provider for a value, calls the manager's
 * constructor with them in its parameter order, then applies the members injector to the new
 * object and returns it. The factory holds no instance of its own, so each get() yields a new
 * manager, and any single-instance behaviour has to come from whatever holds this factory.
 */
package com.meldelix.wwf3.events;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.challenge.ChallengeRepository;
import com.meldelix.wfframework.claimable.ClaimableManager;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.appmodel.Words2ZoomController;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigatorFactory;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.mysterybox.ClaimableMysteryBoxNavigatorFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3ScoreEventChallengeManager_Factory implements Factory<W3ScoreEventChallengeManager> {
  /**
   * Applied to each manager after construction, through MembersInjectors.injectMembers in get(),
   * to fill any members injected outside the constructor.
   */
  private final MembersInjector<W3ScoreEventChallengeManager> membersInjector;

  /**
   * Each provider field feeds exactly one constructor argument; get() passes them positionally, so
   * the order it uses must match the manager constructor's parameter order.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ChallengeRepository> challengeRepositoryProvider;

  private final Provider<Words2ZoomController> zoomControllerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<Words2EconomyManager> legacyEconomyManagerProvider;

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
   * Its type is Provider<ServerTimeProvider>, so serverTimeProvider.get() in get() yields the
   * ServerTimeProvider itself, not another provider.
   */
  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<InventoryManager> inventoryManagerProvider;

  private final Provider<ClaimableManager> claimableManagerProvider;

  /**
   * Yields the presenter factory that the manager stores for itself rather than handing to its
   * parent constructor.
   */
  private final Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider;

  /**
   * Yields the second value the manager keeps for itself instead of passing it to its parent.
   */
  private final Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider;

  /**
   * Its value is the manager constructor's last argument, placed after the two factories above.
   */
  private final Provider<W2BadgeManager> badgeManagerProvider;

  /**
   * Takes the same 22 arguments as create, in the same order, and only stores them; no provider is
   * called here, so building the factory constructs nothing else.
   */
  public W3ScoreEventChallengeManager_Factory(
      MembersInjector<W3ScoreEventChallengeManager> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> legacyEconomyManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {
    // Each null check is a Java assert and runs only when assertions are enabled; otherwise a null
    // provider is stored and surfaces as a NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert challengeRepositoryProvider != null;
    this.challengeRepositoryProvider = challengeRepositoryProvider;
    assert zoomControllerProvider != null;
    this.zoomControllerProvider = zoomControllerProvider;
    assert economyManagerProvider != null;
    this.economyManagerProvider = economyManagerProvider;
    assert legacyEconomyManagerProvider != null;
    this.legacyEconomyManagerProvider = legacyEconomyManagerProvider;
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
    assert rewardsDialogPresenterFactoryProvider != null;
    this.rewardsDialogPresenterFactoryProvider = rewardsDialogPresenterFactoryProvider;
    assert mysteryBoxNavigatorFactoryProvider != null;
    this.mysteryBoxNavigatorFactoryProvider = mysteryBoxNavigatorFactoryProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
  }

  /**
   * Every call resolves all 21 providers afresh, left to right in argument order, so a provider
   * that creates new objects gives each manager its own; a provider that throws stops the call
   * before the manager is constructed.
   */
  @Override
  public final W3ScoreEventChallengeManager get() {
    // MembersInjectors.injectMembers runs the injector on the newly constructed manager and
    // returns that same object, so member injection is finished before the caller sees it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3ScoreEventChallengeManager(
            applicationProvider.get(),
            challengeRepositoryProvider.get(),
            zoomControllerProvider.get(),
            economyManagerProvider.get(),
            legacyEconomyManagerProvider.get(),
            eventChallengeConfigProvider.get(),
            imageLoaderManagerProvider.get(),
            exceptionLoggerProvider.get(),
            webViewNavigatorFactoryProvider.get(),
            rewardDialogNavigatorFactoryProvider.get(),
            challengeManagerProvider.get(),
            eventBusProvider.get(),
            taxonomyHelperProvider.get(),
            popupManagerProvider.get(),
            userCenterProvider.get(),
            serverTimeProvider.get(),
            inventoryManagerProvider.get(),
            claimableManagerProvider.get(),
            rewardsDialogPresenterFactoryProvider.get(),
            mysteryBoxNavigatorFactoryProvider.get(),
            badgeManagerProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor, typed as the Factory interface so callers
   * depend only on get().
   */
  public static Factory<W3ScoreEventChallengeManager> create(
      MembersInjector<W3ScoreEventChallengeManager> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> legacyEconomyManagerProvider,
      Provider<EventChallengeConfig> eventChallengeConfigProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<EventChallengeWebViewNavigatorFactory> webViewNavigatorFactoryProvider,
      Provider<EventRewardDialogNavigatorFactory> rewardDialogNavigatorFactoryProvider,
      Provider<ChallengeManager> challengeManagerProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<PopupManager> popupManagerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<InventoryManager> inventoryManagerProvider,
      Provider<ClaimableManager> claimableManagerProvider,
      Provider<ScoreEventRewardsDialogPresenterFactory> rewardsDialogPresenterFactoryProvider,
      Provider<ClaimableMysteryBoxNavigatorFactory> mysteryBoxNavigatorFactoryProvider,
      Provider<W2BadgeManager> badgeManagerProvider) {
    // Passes every argument through unchanged; the asserts in the constructor are the only checks
    // they get.
    return new W3ScoreEventChallengeManager_Factory(
        membersInjector,
        applicationProvider,
        challengeRepositoryProvider,
        zoomControllerProvider,
        economyManagerProvider,
        legacyEconomyManagerProvider,
        eventChallengeConfigProvider,
        imageLoaderManagerProvider,
        exceptionLoggerProvider,
        webViewNavigatorFactoryProvider,
        rewardDialogNavigatorFactoryProvider,
        challengeManagerProvider,
        eventBusProvider,
        taxonomyHelperProvider,
        popupManagerProvider,
        userCenterProvider,
        serverTimeProvider,
        inventoryManagerProvider,
        claimableManagerProvider,
        rewardsDialogPresenterFactoryProvider,
        mysteryBoxNavigatorFactoryProvider,
        badgeManagerProvider);
  }
}
