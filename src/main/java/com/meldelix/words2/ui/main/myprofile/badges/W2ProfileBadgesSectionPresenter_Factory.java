/*
 * A Dagger factory that builds W2ProfileBadgesSectionPresenter from one provider per constructor
 * dependency, eleven in all, and then runs a members injector on the new instance. create and the
 * public constructor only store the providers; no dependency is resolved until get is called. Each
 * get call builds a fresh presenter, which also registers itself with the event bus during
 * construction.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.badge.W2BadgeManager;
import com.meldelix.words2.badge.domain.W2BadgeTaxonomyHelper;
import com.meldelix.words2.badge.usecase.GetBadgeUserDatasForUserUseCase;
import com.meldelix.words2.badge.usecase.GetCachedBadgeUserDatasForUserUseCase;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.ui.badge.badgecase.navigation.W2BadgeCaseNavigator;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.words2.zlmc.domain.FetchProfileUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionPresenter_Factory implements Factory<W2ProfileBadgesSectionPresenter> {
  /**
   * Applied to each presenter after construction in get, covering any injected members beyond the
   * constructor.
   */
  private final MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector;

  /**
   * The provider fields match the presenter constructor parameters one to one and in the same
   * order.
   */
  private final Provider<Words2Application> appProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  /**
   * Used only for the constructor call; the presenter reads the weekly challenge once there and
   * keeps no reference to the manager.
   */
  private final Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider;

  private final Provider<W2BadgeManager> badgeManagerProvider;

  private final Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider;

  private final Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasUseCaseProvider;

  private final Provider<FetchProfileUseCase> fetchProfileUseCaseProvider;

  private final Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider;

  private final Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider;

  private final Provider<WebViewNavigator> webViewNavigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public W2ProfileBadgesSectionPresenter_Factory(
      MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    // Java assertions run only when they are enabled, so with them off a null provider is stored
    // anyway and fails with a NullPointerException at its first get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert weeklyChallengeManagerProvider != null;
    this.weeklyChallengeManagerProvider = weeklyChallengeManagerProvider;
    assert badgeManagerProvider != null;
    this.badgeManagerProvider = badgeManagerProvider;
    assert getBadgeUserDatasUseCaseProvider != null;
    this.getBadgeUserDatasUseCaseProvider = getBadgeUserDatasUseCaseProvider;
    assert getCachedBadgeUserDatasUseCaseProvider != null;
    this.getCachedBadgeUserDatasUseCaseProvider = getCachedBadgeUserDatasUseCaseProvider;
    assert fetchProfileUseCaseProvider != null;
    this.fetchProfileUseCaseProvider = fetchProfileUseCaseProvider;
    assert badgeCaseNavigatorProvider != null;
    this.badgeCaseNavigatorProvider = badgeCaseNavigatorProvider;
    assert badgeTaxonomyHelperProvider != null;
    this.badgeTaxonomyHelperProvider = badgeTaxonomyHelperProvider;
    assert webViewNavigatorProvider != null;
    this.webViewNavigatorProvider = webViewNavigatorProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public W2ProfileBadgesSectionPresenter get() {
    // Each call resolves every provider once, so whether dependencies are shared between
    // presenters depends on each provider's own scoping.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W2ProfileBadgesSectionPresenter(
            appProvider.get(),
            userCenterProvider.get(),
            weeklyChallengeManagerProvider.get(),
            badgeManagerProvider.get(),
            getBadgeUserDatasUseCaseProvider.get(),
            getCachedBadgeUserDatasUseCaseProvider.get(),
            fetchProfileUseCaseProvider.get(),
            badgeCaseNavigatorProvider.get(),
            badgeTaxonomyHelperProvider.get(),
            webViewNavigatorProvider.get(),
            eventBusProvider.get()));
  }

  /**
   * Static entry point equal to the constructor; it takes the members injector first, then the
   * providers in presenter constructor order.
   */
  public static Factory<W2ProfileBadgesSectionPresenter> create(
      MembersInjector<W2ProfileBadgesSectionPresenter> membersInjector,
      Provider<Words2Application> appProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<WeeklyChallengeManager> weeklyChallengeManagerProvider,
      Provider<W2BadgeManager> badgeManagerProvider,
      Provider<GetBadgeUserDatasForUserUseCase> getBadgeUserDatasUseCaseProvider,
      Provider<GetCachedBadgeUserDatasForUserUseCase> getCachedBadgeUserDatasUseCaseProvider,
      Provider<FetchProfileUseCase> fetchProfileUseCaseProvider,
      Provider<W2BadgeCaseNavigator> badgeCaseNavigatorProvider,
      Provider<W2BadgeTaxonomyHelper> badgeTaxonomyHelperProvider,
      Provider<WebViewNavigator> webViewNavigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new W2ProfileBadgesSectionPresenter_Factory(
        membersInjector,
        appProvider,
        userCenterProvider,
        weeklyChallengeManagerProvider,
        badgeManagerProvider,
        getBadgeUserDatasUseCaseProvider,
        getCachedBadgeUserDatasUseCaseProvider,
        fetchProfileUseCaseProvider,
        badgeCaseNavigatorProvider,
        badgeTaxonomyHelperProvider,
        webViewNavigatorProvider,
        eventBusProvider);
  }
}
