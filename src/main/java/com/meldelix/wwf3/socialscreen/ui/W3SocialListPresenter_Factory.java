/*
 * Builds W3SocialListPresenter instances for Dagger from thirty providers. The constructor or
 * create stores the providers without resolving them. Each get() then calls every provider once,
 * in field order, and passes the results positionally to the presenter's constructor, unboxing the
 * three Boolean providers. No presenter is cached, so each get() yields a new presenter fed with
 * whatever the providers return at that moment.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3SmartMatchPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.ui.FacebookInviteNavigator;
import com.meldelix.wwf3.friendslist.domain.FriendsListOrderingEOSConfig;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.discover.ui.W3DiscoverSection;
import com.meldelix.wwf3.ui.friendslist.W3FriendsListCellPresenterFactory;
import com.meldelix.wwf3.ui.friendslist.W3ReferralsCellPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never a presenter. Every get() builds a new W3SocialListPresenter, so
 * whether callers share one instance depends on how this factory is scoped where it is used.
 */
public final class W3SocialListPresenter_Factory implements Factory<W3SocialListPresenter> {
  /**
   * Fields follow the same order as the arguments get() passes. That order, not the names, is what
   * the positional call relies on.
   */
  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the W3SocialListView the presenter drives. Like every other provider here, it is
   * resolved at get() time, so the view object must be obtainable when the presenter is built.
   */
  private final Provider<W3SocialListView> viewProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

  /**
   * Both cell presenter factories are passed through as objects; this class never calls them
   * itself.
   */
  private final Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider;

  private final Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider;

  /**
   * The three section objects come from separate providers. If their bindings are unscoped, each
   * get() of this factory hands the new presenter fresh sections.
   */
  private final Provider<W3DiscoverSection> discoverSectionProvider;

  private final Provider<W3FacebookSection> facebookSectionProvider;

  private final Provider<W3ReferralsSection> referralsSectionProvider;

  private final Provider<W2ContactsManager> contactsManagerProvider;

  private final Provider<W3SmartMatchPresenter> smartMatchPresenterProvider;

  private final Provider<W3CreateGamePresenter> createGamePresenterProvider;

  private final Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider;

  private final Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<DiscoverManager> discoverManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * The social list config comes before the friends-list ordering config. Their types differ, so
   * swapping the two arguments would not compile.
   */
  private final Provider<W3SocialListEOSConfig> socialListEOSConfigProvider;

  private final Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FacebookInviteNavigator> facebookInviteNavigatorProvider;

  private final Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider;

  /**
   * Typed by the base Section type, so whichever Section binding the component exposes arrives
   * here. It is passed after the Facebook helpers and before the flags.
   */
  private final Provider<Section> sectionProvider;

  /**
   * Three providers share the type Boolean, so only position tells them apart. Swapping any two of
   * them in the constructor, create or get() would still compile and would silently exchange the
   * flags the presenter receives.
   */
  private final Provider<Boolean> firstFlagProvider;

  private final Provider<Boolean> secondFlagProvider;

  private final Provider<Boolean> thirdFlagProvider;

  /**
   * Passed last, after the three flags.
   */
  private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory resolves nothing. A
   * provider that fails does so only when get() runs.
   */
  public W3SocialListPresenter_Factory(
      Provider<Words2Application> applicationProvider,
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
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookInviteNavigator> facebookInviteNavigatorProvider,
      Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider,
      Provider<Section> sectionProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.viewProvider = viewProvider;
    this.userCenterProvider = userCenterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
    this.referralsCellPresenterFactoryProvider = referralsCellPresenterFactoryProvider;
    this.friendsListCellPresenterFactoryProvider = friendsListCellPresenterFactoryProvider;
    this.discoverSectionProvider = discoverSectionProvider;
    this.facebookSectionProvider = facebookSectionProvider;
    this.referralsSectionProvider = referralsSectionProvider;
    this.contactsManagerProvider = contactsManagerProvider;
    this.smartMatchPresenterProvider = smartMatchPresenterProvider;
    this.createGamePresenterProvider = createGamePresenterProvider;
    this.referralsCellSocialPresenterProvider = referralsCellSocialPresenterProvider;
    this.emptySearchResultsPresenterProvider = emptySearchResultsPresenterProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.discoverManagerProvider = discoverManagerProvider;
    this.trackHelperProvider = trackHelperProvider;
    this.socialListEOSConfigProvider = socialListEOSConfigProvider;
    this.friendsListOrderingEOSConfigProvider = friendsListOrderingEOSConfigProvider;
    this.eventBusProvider = eventBusProvider;
    this.facebookInviteNavigatorProvider = facebookInviteNavigatorProvider;
    this.facebookTaxonomyHelperProvider = facebookTaxonomyHelperProvider;
    this.sectionProvider = sectionProvider;
    this.firstFlagProvider = firstFlagProvider;
    this.secondFlagProvider = secondFlagProvider;
    this.thirdFlagProvider = thirdFlagProvider;
    this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
  }

  @Override
  public W3SocialListPresenter get() {
    // Java evaluates arguments left to right, so the providers are called in exactly this order on
    // every get(). Any side effects, such as creating unscoped instances, follow the same
    // sequence. The three flags are unboxed with booleanValue(), so a flag provider returning null
    // throws NullPointerException before the presenter is constructed.
    return new W3SocialListPresenter(
        applicationProvider.get(),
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
        referralsCellSocialPresenterProvider.get(),
        emptySearchResultsPresenterProvider.get(),
        connectivityManagerProvider.get(),
        discoverManagerProvider.get(),
        trackHelperProvider.get(),
        socialListEOSConfigProvider.get(),
        friendsListOrderingEOSConfigProvider.get(),
        eventBusProvider.get(),
        facebookInviteNavigatorProvider.get(),
        facebookTaxonomyHelperProvider.get(),
        sectionProvider.get(),
        firstFlagProvider.get().booleanValue(),
        secondFlagProvider.get().booleanValue(),
        thirdFlagProvider.get().booleanValue(),
        spacerPresenterFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the result typed as the Factory
   * interface, so callers depend only on get().
   */
  public static Factory<W3SocialListPresenter> create(
      Provider<Words2Application> applicationProvider,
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
      Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider,
      Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<DiscoverManager> discoverManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider,
      Provider<W3SocialListEOSConfig> socialListEOSConfigProvider,
      Provider<FriendsListOrderingEOSConfig> friendsListOrderingEOSConfigProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FacebookInviteNavigator> facebookInviteNavigatorProvider,
      Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider,
      Provider<Section> sectionProvider,
      Provider<Boolean> firstFlagProvider,
      Provider<Boolean> secondFlagProvider,
      Provider<Boolean> thirdFlagProvider,
      Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {
    // Forwards the arguments unchanged and in the same order, so create and the constructor must
    // keep identical parameter lists.
    return new W3SocialListPresenter_Factory(
        applicationProvider,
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
        referralsCellSocialPresenterProvider,
        emptySearchResultsPresenterProvider,
        connectivityManagerProvider,
        discoverManagerProvider,
        trackHelperProvider,
        socialListEOSConfigProvider,
        friendsListOrderingEOSConfigProvider,
        eventBusProvider,
        facebookInviteNavigatorProvider,
        facebookTaxonomyHelperProvider,
        sectionProvider,
        firstFlagProvider,
        secondFlagProvider,
        thirdFlagProvider,
        spacerPresenterFactoryProvider);
  }
}
