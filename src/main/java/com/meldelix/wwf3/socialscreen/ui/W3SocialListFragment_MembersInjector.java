/*
 * Fills the injectable fields of an already-created W3SocialListFragment. injectMembers first sets
 * the three fields that belong to the MVP fragment base through that base class's injector. It
 * then resolves the five fragment-specific dependencies and writes each one through a static
 * helper. The helpers are public and static, so a single field can also be set on its own.
 */
package com.meldelix.wwf3.socialscreen.ui;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SocialListFragment_MembersInjector
    implements MembersInjector<W3SocialListFragment> {
  /**
   * The first three Providers are handed to the base-class injector unresolved; the other five are
   * resolved only when injectMembers runs.
   */
  private final Provider<W3SocialListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3FriendsListNavigator> friendsListNavigatorProvider;

  private final Provider<RecyclerViewAdapter> socialAdapterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  private final Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider;

  /**
   * Stores the Providers without calling them, so no dependency is created until a fragment is
   * injected.
   */
  public W3SocialListFragment_MembersInjector(
      Provider<W3SocialListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListNavigator> friendsListNavigatorProvider,
      Provider<RecyclerViewAdapter> socialAdapterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.friendsListNavigatorProvider = friendsListNavigatorProvider;
    this.socialAdapterProvider = socialAdapterProvider;
    this.referralsManagerProvider = referralsManagerProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
    this.facebookTaxonomyHelperProvider = facebookTaxonomyHelperProvider;
  }

  public static MembersInjector<W3SocialListFragment> create(
      Provider<W3SocialListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListNavigator> friendsListNavigatorProvider,
      Provider<RecyclerViewAdapter> socialAdapterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider,
      Provider<FacebookTaxonomyHelper> facebookTaxonomyHelperProvider) {
    return new W3SocialListFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        friendsListNavigatorProvider,
        socialAdapterProvider,
        referralsManagerProvider,
        zTrackHelperProvider,
        facebookTaxonomyHelperProvider);
  }

  @Override
  public void injectMembers(W3SocialListFragment instance) {
    // The base-class injector receives the Provider objects themselves, unlike the five calls
    // below, which call get() here and assign the result.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Every get() runs at injection time, so injecting the same fragment again resolves each
    // dependency again and overwrites the field.
    injectMFriendsListNavigator(instance, friendsListNavigatorProvider.get());
    injectMSocialAdapter(instance, socialAdapterProvider.get());
    injectMReferralsManager(instance, referralsManagerProvider.get());
    injectMZTrackHelper(instance, zTrackHelperProvider.get());
    injectMFacebookTaxonomyHelper(instance, facebookTaxonomyHelperProvider.get());
  }

  /**
   * The helper and its parameter are named mFriendsListNavigator, but the field it writes is
   * friendsNavigator. Renaming that field means changing this assignment. The field must not be
   * private, because it is written from another class in the same package.
   */
  public static void injectMFriendsListNavigator(
      W3SocialListFragment instance, W3FriendsListNavigator mFriendsListNavigator) {
    instance.friendsNavigator = mFriendsListNavigator;
  }

  public static void injectMSocialAdapter(
      W3SocialListFragment instance, RecyclerViewAdapter mSocialAdapter) {
    // The value from the RecyclerViewAdapter Provider ends up in the field named recyclerAdapter.
    instance.recyclerAdapter = mSocialAdapter;
  }

  public static void injectMReferralsManager(
      W3SocialListFragment instance, W2ReferralsManager mReferralsManager) {
    instance.referralsManager = mReferralsManager;
  }

  public static void injectMZTrackHelper(
      W3SocialListFragment instance, Words2ZTrackHelper mZTrackHelper) {
    // The Words2ZTrackHelper value goes into the field named analyticsHelper, not a field named
    // after the helper.
    instance.analyticsHelper = mZTrackHelper;
  }

  public static void injectMFacebookTaxonomyHelper(
      W3SocialListFragment instance, FacebookTaxonomyHelper mFacebookTaxonomyHelper) {
    // Last of the five fragment-specific fields set in injectMembers; like the others, the value
    // is assigned as given, without a null check.
    instance.facebookTaxonomyHelper = mFacebookTaxonomyHelper;
  }
}
