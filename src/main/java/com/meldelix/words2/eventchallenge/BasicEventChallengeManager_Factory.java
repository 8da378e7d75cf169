/*
 * Dagger factory that builds BasicEventChallengeManager from seventeen inputs: a members injector
 * plus sixteen providers, one for each constructor argument. The constructor stores them, and
 * create() is a static shortcut to it; neither asks a provider for anything. Only get() calls each
 * provider, constructs a new manager with the results and then runs the members injector on it.
 * Every get() therefore yields a separate instance, and the providers are read again each time.
 */
package com.meldelix.words2.eventchallenge;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.data.ChallengeRepository;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.economyold.Words2EconomyManager;
import com.meldelix.words2.navigators.EventRewardDialogNavigatorFactory;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicEventChallengeManager_Factory implements Factory<BasicEventChallengeManager> {
  /**
   * Applied in get() only after the constructor returns. Any members it sets are therefore still
   * unset while this manager's constructor and its superclass constructor run.
   */
  private final MembersInjector<BasicEventChallengeManager> membersInjector;
  /**
   * One provider per constructor parameter, kept in the same order as BasicEventChallengeManager's
   * constructor; none is asked for its value until get().
   */
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ChallengeRepository> challengeRepositoryProvider;
  private final Provider<Words2ZoomController> zoomControllerProvider;
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<Words2EconomyManager> economyOldManagerProvider;
  private final Provider<EventChallengeConfig> eventChallengeConfigProvider;
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<EventChallengeWebViewNavigatorFactory>
      webViewNavigatorFactoryProvider;
  private final Provider<EventRewardDialogNavigatorFactory>
      rewardDialogNavigatorFactoryProvider;
  private final Provider<ChallengeManager> challengeManagerProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;
  private final Provider<PopupManager> popupManagerProvider;
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * This is the last argument. ChallengeType.EVENT is added by the manager's own constructor, not
   * by this factory.
   */
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  /**
   * Only stores the arguments; no provider is called here, so building the factory creates none of
   * the dependencies.
   */
  public BasicEventChallengeManager_Factory(
      MembersInjector<BasicEventChallengeManager> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> economyOldManagerProvider,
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
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    // Each null check is a Java assert, which runs only when assertions are enabled. Otherwise a
    // null is stored and fails with a NullPointerException once get() calls it.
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
    assert economyOldManagerProvider != null;
    this.economyOldManagerProvider = economyOldManagerProvider;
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
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
  }

  /**
   * Calls the sixteen providers in constructor order, each exactly once per call. It then hands
   * the new manager to MembersInjectors.injectMembers, which runs the members injector on it and
   * returns the same object.
   */
  @Override
  public final BasicEventChallengeManager get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new BasicEventChallengeManager(
            applicationProvider.get(),
            challengeRepositoryProvider.get(),
            zoomControllerProvider.get(),
            economyManagerProvider.get(),
            economyOldManagerProvider.get(),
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
            serverTimeProviderProvider.get()));
  }

  /**
   * Static entry point that takes the same seventeen arguments in the same order. It returns the
   * factory typed only as Factory, so callers do not depend on the concrete class.
   */
  public static Factory<BasicEventChallengeManager> create(
      MembersInjector<BasicEventChallengeManager> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ChallengeRepository> challengeRepositoryProvider,
      Provider<Words2ZoomController> zoomControllerProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Words2EconomyManager> economyOldManagerProvider,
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
      Provider<ServerTimeProvider> serverTimeProviderProvider) {
    return new BasicEventChallengeManager_Factory(
        membersInjector,
        applicationProvider,
        challengeRepositoryProvider,
        zoomControllerProvider,
        economyManagerProvider,
        economyOldManagerProvider,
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
        serverTimeProviderProvider);
  }
}
