package com.meldelix.wwf3.ui.social;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf3.navigators.W3FriendsListNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the fragment's injected fields from providers.
 */
public final class W3SocialListFragment_MembersInjector
    implements MembersInjector<W3SocialListFragment> {
  private final Provider<W3SocialListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3FriendsListNavigator> friendsListNavigatorProvider;

  private final Provider<RecyclerViewAdapter> socialAdapterProvider;

  private final Provider<W2ReferralsManager> referralsManagerProvider;

  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  /**
   * Keeps the seven providers; the asserts only take effect when assertions are enabled.
   */
  public W3SocialListFragment_MembersInjector(
      Provider<W3SocialListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListNavigator> friendsListNavigatorProvider,
      Provider<RecyclerViewAdapter> socialAdapterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert friendsListNavigatorProvider != null;
    this.friendsListNavigatorProvider = friendsListNavigatorProvider;
    assert socialAdapterProvider != null;
    this.socialAdapterProvider = socialAdapterProvider;
    assert referralsManagerProvider != null;
    this.referralsManagerProvider = referralsManagerProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  public static MembersInjector<W3SocialListFragment> create(
      Provider<W3SocialListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3FriendsListNavigator> friendsListNavigatorProvider,
      Provider<RecyclerViewAdapter> socialAdapterProvider,
      Provider<W2ReferralsManager> referralsManagerProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3SocialListFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        friendsListNavigatorProvider,
        socialAdapterProvider,
        referralsManagerProvider,
        trackHelperProvider);
  }

  /**
   * A null instance is rejected with an NPE before any field is touched. The MvpFragment fields
   * (presenter, lifecycle relay, exception logger) are set first through the superclass injector,
   * then the four fields declared in W3SocialListFragment. Each provider's get() is called once
   * per injection, so whether an instance is shared depends on that provider's scope.
   */
  @Override
  public final void injectMembers(W3SocialListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    instance.friendsNavigator = friendsListNavigatorProvider.get();
    instance.socialAdapter = socialAdapterProvider.get();
    instance.referralsManager = referralsManagerProvider.get();
    instance.trackHelper = trackHelperProvider.get();
  }

  /**
   * Each of these static helpers sets one fragment field from a single provider.get() call,
   * matching the corresponding assignment in injectMembers.
   */
  public static void injectMFriendsListNavigator(
      W3SocialListFragment instance, Provider<W3FriendsListNavigator> friendsListNavigatorProvider) {
    instance.friendsNavigator = friendsListNavigatorProvider.get();
  }

  public static void injectMSocialAdapter(
      W3SocialListFragment instance, Provider<RecyclerViewAdapter> socialAdapterProvider) {
    instance.socialAdapter = socialAdapterProvider.get();
  }

  public static void injectMReferralsManager(
      W3SocialListFragment instance, Provider<W2ReferralsManager> referralsManagerProvider) {
    instance.referralsManager = referralsManagerProvider.get();
  }

  public static void injectMZTrackHelper(
      W3SocialListFragment instance, Provider<Words2ZTrackHelper> trackHelperProvider) {
    instance.trackHelper = trackHelperProvider.get();
  }
}
