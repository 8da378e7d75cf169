/*
 * Builds W3SocialListPresenter instances for Dagger from one MembersInjector and twenty-eight
 * providers, one per presenter constructor argument. The constructor and the static create method
 * take the same twenty-nine arguments in the same order and only store them, so no dependency is
 * resolved until get() runs. Each get() call asks every provider for a value, passes the results
 * to the presenter's constructor, and then hands the new object to the members injector. Any
 * injected fields or methods are therefore filled in after construction. The factory keeps no
 * mutable state, so one instance can serve any number of get() calls.
 */
package com.meldelix.wwf3.ui.social;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenterFactory;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListEOSConfig;
import com.meldelix.wwf3.ui.friendslist.W3ReferralsCellPresenterFactory;
import com.meldelix.wwf3.ui.main.gamelist.sections.W3DiscoverSection;
import com.meldelix.wwf3.ui.social.celldata.W3CreateGamePresenter;
import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;
import com.meldelix.wwf3.ui.social.celldata.W3SmartMatchPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this class can be passed wherever a Provider
 * of W3SocialListPresenter is expected.
 */
public final class W3SocialListPresenter_Factory implements Factory<W3SocialListPresenter> {
  /**
   * Applied in get() only after the constructor returns, so members it injects are still unset
   * while the presenter's constructor body executes and must not be used there.
   */
  private final MembersInjector<W3SocialListPresenter> membersInjector;

  private final Provider<Words2Application> appProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * W3SocialListViewDxModule in this package provides a W3SocialListView from the view it was
   * built with, so what this yields depends on how that module was constructed.
   */
  private final Provider<W3SocialListView> viewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

  private final Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider;

  private final Provider<W3FriendsListCellPresenterFactory>
      friendsListCellPresenterFactoryProvider;

  private final Provider<W3DiscoverSection> discoverSectionProvider;

  private final Provider<W3FacebookSection> facebookSectionProvider;

  private final Provider<W3ReferralsSection> referralsSectionProvider;

  private final Provider<W2ContactsManager> contactsManagerProvider;

  private final Provider<W3SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<W3CreateGamePresenter> createGamePresenterProvider;

  private final Provider<W3ReferralsCellSocialPresenter> referralsCellPresenterProvider;

  private final Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  private final Provider<W3SocialListEOSConfig> socialListEOSConfigProvider;

  private final Provider<W3FriendsListEOSConfig> friendsListEOSConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Section> sectionProvider;

  /**
   * spacersFlagProvider, upperCaseFlagProvider and searchHeaderFlagProvider share the type
   * Provider<Boolean>, so the compiler cannot tell them apart. Only their position in the
   * constructor, in create and in get() routes each flag to the right presenter parameter, and
   * swapping two of them compiles without complaint.
   */
  private final Provider<Boolean> spacersFlagProvider;

  private final Provider<Boolean> upperCaseFlagProvider;

  private final Provider<Boolean> searchHeaderFlagProvider;

  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * Only stores its arguments and calls no provider, so building the factory touches no
   * dependency. Parameter order must stay identical to create and to the order get() passes values
   * to the presenter.
   */
  public W3SocialListPresenter_Factory(
      MembersInjector<W3SocialListPresenter> membersInjector,
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SocialListView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider,
      Provider<W3DiscoverSection> discoverSectionProvider,
      Provider<W3FacebookSection> facebookSectionProvider,
      Provider<W3ReferralsSection> referralsSectionProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<W3SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<W3CreateGamePresenter> createGamePresenterProvider,
      Provider<W3ReferralsCellSocialPresenter> referralsCellPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<W3FriendsListEOSConfig> friendsListEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Section> sectionProvider,
      Provider<Boolean> spacersFlagProvider,
      Provider<Boolean> upperCaseFlagProvider,
      Provider<Boolean> searchHeaderFlagProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    // Each assert runs only when the JVM has assertions enabled. With them disabled, a null
    // argument is stored as is and first shows up as a NullPointerException when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userCenterProvider != null;
    this.userCenterProvider = userCenterProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert facebookManagerProvider != null;
    this.facebookManagerProvider = facebookManagerProvider;
    assert inviteFriendsPresenterProvider != null;
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
    assert referralsCellPresenterFactoryProvider != null;
    this.referralsCellPresenterFactoryProvider = referralsCellPresenterFactoryProvider;
    assert friendsListCellPresenterFactoryProvider != null;
    this.friendsListCellPresenterFactoryProvider = friendsListCellPresenterFactoryProvider;
    assert discoverSectionProvider != null;
    this.discoverSectionProvider = discoverSectionProvider;
    assert facebookSectionProvider != null;
    this.facebookSectionProvider = facebookSectionProvider;
    assert referralsSectionProvider != null;
    this.referralsSectionProvider = referralsSectionProvider;
    assert contactsManagerProvider != null;
    this.contactsManagerProvider = contactsManagerProvider;
    assert smartMatchPresenterProvider != null;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    assert createGamePresenterProvider != null;
    this.createGamePresenterProvider = createGamePresenterProvider;
    assert referralsCellPresenterProvider != null;
    this.referralsCellPresenterProvider = referralsCellPresenterProvider;
    assert emptySearchResultsPresenterProvider != null;
    this.emptySearchResultsPresenterProvider = emptySearchResultsPresenterProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert discoverManagerProvider != null;
    this.discoverManagerProvider = discoverManagerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
    assert socialListEOSConfigProvider != null;
    this.socialListEOSConfigProvider = socialListEOSConfigProvider;
    assert friendsListEOSConfigProvider != null;
    this.friendsListEOSConfigProvider = friendsListEOSConfigProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert sectionProvider != null;
    this.sectionProvider = sectionProvider;
    assert spacersFlagProvider != null;
    this.spacersFlagProvider = spacersFlagProvider;
    assert upperCaseFlagProvider != null;
    this.upperCaseFlagProvider = upperCaseFlagProvider;
    assert searchHeaderFlagProvider != null;
    this.searchHeaderFlagProvider = searchHeaderFlagProvider;
    assert spacerPresenterFactoryProvider != null;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
  }

  /**
   * Uses new on every call and caches nothing, so two calls return two distinct presenters, each
   * built from fresh provider results.
   */
  @Override
  public W3SocialListPresenter get() {
    // Java evaluates constructor arguments left to right, so providers are asked in the listed
    // order, appProvider first and spacerPresenterFactoryProvider last. If one throws, the
    // providers after it are never called and no presenter is built. injectMembers runs the
    // members injector on the finished object and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new W3SocialListPresenter(
            appProvider.get(),
            exceptionLoggerProvider.get(),
            viewProvider.get(),
            userCenterProvider.get(),
            referralsManagerProvider.get(),
            facebookManagerProvider.get(),
            inviteFriendsPresenterProvider.get(),
            referralsCellPresenterFactoryProvider.get(),
            friendsListCellPresenterFactoryProvider.get(),
            discoverSectionProvider.get(),
            facebookSectionProvider.get(),
            referralsSectionProvider.get(),
            contactsManagerProvider.get(),
            smartMatchPresenterProvider.get(),
            createGamePresenterProvider.get(),
            referralsCellPresenterProvider.get(),
            emptySearchResultsPresenterProvider.get(),
            connectivityManagerProvider.get(),
            discoverManagerProvider.get(),
            trackHelperProvider.get(),
            socialListEOSConfigProvider.get(),
            friendsListEOSConfigProvider.get(),
            eventBusProvider.get(),
            sectionProvider.get(),
            spacersFlagProvider.get(),
            upperCaseFlagProvider.get(),
            searchHeaderFlagProvider.get(),
            spacerPresenterFactoryProvider.get()));
  }

  /**
   * Static entry point with the same parameter list as the constructor; it only forwards its
   * arguments. When a dependency is added, removed or reordered, both signatures and the argument
   * list in get() must change together.
   */
  public static Factory<W3SocialListPresenter> create(
      MembersInjector<W3SocialListPresenter> membersInjector,
      Provider<Words2Application> appProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SocialListView> viewProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider,
      Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider,
      Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider,
      Provider<W3DiscoverSection> discoverSectionProvider,
      Provider<W3FacebookSection> facebookSectionProvider,
      Provider<W3ReferralsSection> referralsSectionProvider,
      Provider<W2ContactsManager> contactsManagerProvider,
      Provider<W3SmartMatchPresenter> smartMatchPresenterProvider,
      Provider<W3CreateGamePresenter> createGamePresenterProvider,
      Provider<W3ReferralsCellSocialPresenter> referralsCellPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<W3FriendsListEOSConfig> friendsListEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Section> sectionProvider,
      Provider<Boolean> spacersFlagProvider,
      Provider<Boolean> upperCaseFlagProvider,
      Provider<Boolean> searchHeaderFlagProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    // Forwards every argument in declaration order. Because several parameters share a type, a
    // misordered call here would still compile but would wire the wrong provider.
    return new W3SocialListPresenter_Factory(
        membersInjector,
        appProvider,
        exceptionLoggerProvider,
        viewProvider,
        userCenterProvider,
        referralsManagerProvider,
        facebookManagerProvider,
        inviteFriendsPresenterProvider,
        referralsCellPresenterFactoryProvider,
        friendsListCellPresenterFactoryProvider,
        discoverSectionProvider,
        facebookSectionProvider,
        referralsSectionProvider,
        contactsManagerProvider,
        smartMatchPresenterProvider,
        createGamePresenterProvider,
        referralsCellPresenterProvider,
        emptySearchResultsPresenterProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        trackHelperProvider,
        socialListEOSConfigProvider,
        friendsListEOSConfigProvider,
        eventBusProvider,
        sectionProvider,
        spacersFlagProvider,
        upperCaseFlagProvider,
        searchHeaderFlagProvider,
        spacerPresenterFactoryProvider);
  }
}
