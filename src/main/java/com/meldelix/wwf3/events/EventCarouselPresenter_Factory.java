/*
 * Dagger factory that creates a new EventCarouselPresenter on each get(). It resolves the four
 * providers and then runs the members injector on the instance. Because the presenter calls its
 * use case's execute inside its constructor, every get() also triggers that call.
 */
package com.meldelix.wwf3.events;

import com.meldelix.words2.eventchallenge.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.EventChallengeWebViewNavigator;
import com.meldelix.words2.eventchallenge.ScoreEventChallengeManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class EventCarouselPresenter_Factory
    implements Factory<EventCarouselPresenter> {
  private final MembersInjector<EventCarouselPresenter> membersInjector;

  private final Provider<EventCarouselDataUseCase> useCaseProvider;

  private final Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider;

  /**
   * Typed as ScoreEventChallengeManager, which the presenter stores in its wider
   * EventChallengeManager field.
   */
  private final Provider<ScoreEventChallengeManager> challengeManagerProvider;

  private final Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider;

  public EventCarouselPresenter_Factory(
      MembersInjector<EventCarouselPresenter> membersInjector,
      Provider<EventCarouselDataUseCase> useCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert useCaseProvider != null;
    this.useCaseProvider = useCaseProvider;
    assert webViewNavigatorProvider != null;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    assert challengeManagerProvider != null;
    this.challengeManagerProvider = challengeManagerProvider;
    assert taxonomyHelperProvider != null;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
  }

  @Override
  public final EventCarouselPresenter get() {
    // Providers are resolved in the presenter constructor's parameter order: use case, navigator,
    // manager, then taxonomy helper. Each provider is asked once per get().
    return MembersInjectors.injectMembers(
        membersInjector,
        new EventCarouselPresenter(
            useCaseProvider.get(),
            webViewNavigatorProvider.get(),
            challengeManagerProvider.get(),
            taxonomyHelperProvider.get()));
  }

  /**
   * Takes the same arguments, in the same order, as the constructor.
   */
  public static Factory<EventCarouselPresenter> create(
      MembersInjector<EventCarouselPresenter> membersInjector,
      Provider<EventCarouselDataUseCase> useCaseProvider,
      Provider<EventChallengeWebViewNavigator> webViewNavigatorProvider,
      Provider<ScoreEventChallengeManager> challengeManagerProvider,
      Provider<EventChallengeTaxonomyHelper> taxonomyHelperProvider) {
    return new EventCarouselPresenter_Factory(
        membersInjector,
        useCaseProvider,
        webViewNavigatorProvider,
        challengeManagerProvider,
        taxonomyHelperProvider);
  }
}
