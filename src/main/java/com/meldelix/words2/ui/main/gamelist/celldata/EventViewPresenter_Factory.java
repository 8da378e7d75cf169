/*
 * A Dagger factory that builds an EventViewPresenter on demand. It holds one Provider per
 * constructor argument plus a MembersInjector. get pulls a value from each provider, runs the
 * constructor, then applies member injection to the new instance. Because member injection comes
 * after construction, the work the constructor does (subscribing and binding the first challenge)
 * cannot use members injected later. create is a static shortcut to the constructor.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.eventchallenge.EventChallengeConfig;
import com.meldelix.words2.eventchallenge.EventChallengeManager;
import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.inventory.usecase.GetEventChallengeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventViewPresenter_Factory implements Factory<EventViewPresenter> {
  /**
   * Applied to each new presenter after its constructor returns. MembersInjectors.injectMembers
   * returns that same instance.
   */
  private final MembersInjector<EventViewPresenter> membersInjector;

  /**
   * Each Provider is queried again on every get, so the presenter receives whatever instance its
   * binding supplies at that moment.
   */
  private final Provider<EventChallengeManager<?>> challengeManagerProvider;

  private final Provider<EventChallengeConfig> challengeConfigProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Words2Application> words2ApplicationProvider;

  public EventViewPresenter_Factory(
      MembersInjector<EventViewPresenter> membersInjector,
      Provider<EventChallengeManager<?>> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    // These checks run only when the JVM has assertions enabled. Without them, a null provider is
    // stored and fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert challengeConfigProvider != null;
    this.challengeConfigProvider = challengeConfigProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    assert getEventChallengeUseCaseProvider != null;
    this.getEventChallengeUseCaseProvider = getEventChallengeUseCaseProvider;
    assert webViewNavigatorProvider != null;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    assert serverTimeProviderProvider != null;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    assert words2ApplicationProvider != null;
    this.words2ApplicationProvider = words2ApplicationProvider;
  }

  @Override
  public EventViewPresenter get() {
    // Every call builds a separate presenter, and each one opens its own challenge subscription in
    // its constructor. Arguments are passed in constructor-parameter order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventViewPresenter(
            challengeManagerProvider.get(),
            challengeConfigProvider.get(),
            taxonomyHelperProvider.get(),
            getEventChallengeUseCaseProvider.get(),
            webViewNavigatorProvider.get(),
            serverTimeProviderProvider.get(),
            words2ApplicationProvider.get()));
  }

  /**
   * A static entry point whose parameters match the constructor's one for one.
   */
  public static Factory<EventViewPresenter> create(
      MembersInjector<EventViewPresenter> membersInjector,
      Provider<EventChallengeManager<?>> challengeManagerProvider,
      Provider<EventChallengeConfig> challengeConfigProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider,
      Provider<GetEventChallengeUseCase> getEventChallengeUseCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Words2Application> words2ApplicationProvider) {
    return new EventViewPresenter_Factory(
        membersInjector,
        challengeManagerProvider,
        challengeConfigProvider,
        taxonomyHelperProvider,
        getEventChallengeUseCaseProvider,
        webViewNavigatorProvider,
        serverTimeProviderProvider,
        words2ApplicationProvider);
  }
}
