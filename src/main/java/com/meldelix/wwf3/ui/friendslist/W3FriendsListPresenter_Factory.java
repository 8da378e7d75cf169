/*
 * Builds W3FriendsListPresenter instances for the Dagger graph. The constructor stores a
 * MembersInjector and one Provider for each presenter constructor argument. Each get() call asks
 * every provider for a fresh value, passes the values by position to the presenter constructor,
 * and then runs member injection on the new object before returning it. Nothing is cached here, so
 * whether two get() calls share collaborators depends only on how each supplied Provider is
 * scoped. The static create method forwards all twenty-four arguments to the constructor and is
 * the way callers obtain this factory.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.facebook.domain.FacebookManager;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.contacts.domain.W2ContactsManager;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.ui.friendslist.FriendsListInviteFriendsPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.ui.social.W3SocialListEOSConfig;
import com.meldelix.wwf3.ui.social.celldata.W3EmptySearchResultsPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3FacebookSection;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsCellSocialPresenter;
import com.meldelix.wwf3.ui.social.celldata.W3ReferralsSection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W3FriendsListPresenter_Factory implements Factory<W3FriendsListPresenter> {
    /**
     * Runs after construction inside get(), so fields or methods that the presenter marks for
     * injection are filled only once its constructor has returned; the presenter constructor
     * cannot rely on them.
     */
    private final MembersInjector<W3FriendsListPresenter> membersInjector;

    /**
     * Every provider below is read only inside get(), once per call, and each is passed in the
     * same position as the matching presenter constructor parameter.
     */
    private final Provider<Words2Application> applicationProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    private final Provider<W3FriendsListView> viewProvider;

    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<FacebookManager> facebookManagerProvider;

    private final Provider<W2ReferralsManager> referralsManagerProvider;

    private final Provider<W3ReferralsSection> referralsSectionProvider;

    private final Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider;

    private final Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider;

    private final Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider;

    /**
     * Yields a W3ReferralsCellPresenterFactory, whose create method combines a user, a taxonomy
     * helper and a searching flag given at call time with a referrals manager it looks up itself.
     */
    private final Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider;

    private final Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider;

    private final Provider<W3FacebookSection> facebookSectionProvider;

    private final Provider<W2ContactsManager> contactsManagerProvider;

    private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

    private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

    private final Provider<W3SocialListEOSConfig> socialListConfigProvider;

    private final Provider<Words2ZTrackHelper> trackHelperProvider;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Boolean> addSpacersProvider;

    private final Provider<Boolean> upperCaseHeadersProvider;

    private final Provider<Boolean> hasSearchHeaderProvider;

    private final Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider;

    /**
     * Only stores the providers and calls none of them, so creating this factory builds no
     * dependencies; they are built only when get() runs.
     */
    public W3FriendsListPresenter_Factory(MembersInjector<W3FriendsListPresenter> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3FriendsListView> viewProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ReferralsManager> referralsManagerProvider, Provider<W3ReferralsSection> referralsSectionProvider, Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider, Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider, Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider, Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider, Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider, Provider<W3FacebookSection> facebookSectionProvider, Provider<W2ContactsManager> contactsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<W3SocialListEOSConfig> socialListConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> addSpacersProvider, Provider<Boolean> upperCaseHeadersProvider, Provider<Boolean> hasSearchHeaderProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {  
        // These null checks run only when Java assertions are enabled at runtime; with assertions
        // off, a null provider is stored and fails with NullPointerException on the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
        assert exceptionLoggerProvider != null;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert userCenterProvider != null;
        this.userCenterProvider = userCenterProvider;
        assert facebookManagerProvider != null;
        this.facebookManagerProvider = facebookManagerProvider;
        assert referralsManagerProvider != null;
        this.referralsManagerProvider = referralsManagerProvider;
        assert referralsSectionProvider != null;
        this.referralsSectionProvider = referralsSectionProvider;
        assert inviteFriendsPresenterProvider != null;
        this.inviteFriendsPresenterProvider = inviteFriendsPresenterProvider;
        assert emptySearchResultsPresenterProvider != null;
        this.emptySearchResultsPresenterProvider = emptySearchResultsPresenterProvider;
        assert referralsCellSocialPresenterProvider != null;
        this.referralsCellSocialPresenterProvider = referralsCellSocialPresenterProvider;
        assert referralsCellPresenterFactoryProvider != null;
        this.referralsCellPresenterFactoryProvider = referralsCellPresenterFactoryProvider;
        assert friendsListCellPresenterFactoryProvider != null;
        this.friendsListCellPresenterFactoryProvider = friendsListCellPresenterFactoryProvider;
        assert facebookSectionProvider != null;
        this.facebookSectionProvider = facebookSectionProvider;
        assert contactsManagerProvider != null;
        this.contactsManagerProvider = contactsManagerProvider;
        assert connectivityManagerProvider != null;
        this.connectivityManagerProvider = connectivityManagerProvider;
        assert offlineDialogNavigatorProvider != null;
        this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
        assert socialListConfigProvider != null;
        this.socialListConfigProvider = socialListConfigProvider;
        assert trackHelperProvider != null;
        this.trackHelperProvider = trackHelperProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert addSpacersProvider != null;
        this.addSpacersProvider = addSpacersProvider;
        assert upperCaseHeadersProvider != null;
        this.upperCaseHeadersProvider = upperCaseHeadersProvider;
        assert hasSearchHeaderProvider != null;
        this.hasSearchHeaderProvider = hasSearchHeaderProvider;
        assert spacerPresenterFactoryProvider != null;
        this.spacerPresenterFactoryProvider = spacerPresenterFactoryProvider;
    }

    /**
     * All twenty-three providers are called left to right before the presenter constructor runs,
     * so a provider that throws stops creation before any presenter exists.
     * MembersInjectors.injectMembers then calls membersInjector.injectMembers on the new presenter
     * and returns that same instance.
     */
    @Override  
    public final W3FriendsListPresenter get() {  
        return MembersInjectors.injectMembers(membersInjector, new W3FriendsListPresenter(applicationProvider.get(), exceptionLoggerProvider.get(), viewProvider.get(), userCenterProvider.get(), facebookManagerProvider.get(), referralsManagerProvider.get(), referralsSectionProvider.get(), inviteFriendsPresenterProvider.get(), emptySearchResultsPresenterProvider.get(), referralsCellSocialPresenterProvider.get(), referralsCellPresenterFactoryProvider.get(), friendsListCellPresenterFactoryProvider.get(), facebookSectionProvider.get(), contactsManagerProvider.get(), connectivityManagerProvider.get(), offlineDialogNavigatorProvider.get(), socialListConfigProvider.get(), trackHelperProvider.get(), eventBusProvider.get(), addSpacersProvider.get(), upperCaseHeadersProvider.get(), hasSearchHeaderProvider.get(), spacerPresenterFactoryProvider.get()));  
    }

    /**
     * Does the same as the constructor and caches nothing, so each call gives a separate factory
     * that shares the providers passed in.
     */
    public static Factory<W3FriendsListPresenter> create(MembersInjector<W3FriendsListPresenter> membersInjector, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3FriendsListView> viewProvider, Provider<Words2UserCenter> userCenterProvider, Provider<FacebookManager> facebookManagerProvider, Provider<W2ReferralsManager> referralsManagerProvider, Provider<W3ReferralsSection> referralsSectionProvider, Provider<FriendsListInviteFriendsPresenter> inviteFriendsPresenterProvider, Provider<W3EmptySearchResultsPresenter> emptySearchResultsPresenterProvider, Provider<W3ReferralsCellSocialPresenter> referralsCellSocialPresenterProvider, Provider<W3ReferralsCellPresenterFactory> referralsCellPresenterFactoryProvider, Provider<W3FriendsListCellPresenterFactory> friendsListCellPresenterFactoryProvider, Provider<W3FacebookSection> facebookSectionProvider, Provider<W2ContactsManager> contactsManagerProvider, Provider<Words2ConnectivityManager> connectivityManagerProvider, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider, Provider<W3SocialListEOSConfig> socialListConfigProvider, Provider<Words2ZTrackHelper> trackHelperProvider, Provider<EventBus> eventBusProvider, Provider<Boolean> addSpacersProvider, Provider<Boolean> upperCaseHeadersProvider, Provider<Boolean> hasSearchHeaderProvider, Provider<W2SpacerPresenterFactory> spacerPresenterFactoryProvider) {  
        return new W3FriendsListPresenter_Factory(membersInjector, applicationProvider, exceptionLoggerProvider, viewProvider, userCenterProvider, facebookManagerProvider, referralsManagerProvider, referralsSectionProvider, inviteFriendsPresenterProvider, emptySearchResultsPresenterProvider, referralsCellSocialPresenterProvider, referralsCellPresenterFactoryProvider, friendsListCellPresenterFactoryProvider, facebookSectionProvider, contactsManagerProvider, connectivityManagerProvider, offlineDialogNavigatorProvider, socialListConfigProvider, trackHelperProvider, eventBusProvider, addSpacersProvider, upperCaseHeadersProvider, hasSearchHeaderProvider, spacerPresenterFactoryProvider);  
    }
}
