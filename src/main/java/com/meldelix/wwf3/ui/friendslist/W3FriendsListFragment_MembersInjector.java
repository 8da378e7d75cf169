/*
 * Fills the injectable fields of a W3FriendsListFragment from five providers fixed at
 * construction. injectMembers sets the presenter, lifecycle relay and exception logger through the
 * MvpFragment helpers, then the adapter and tracker directly. Every call asks each provider again,
 * so whether fragments share instances depends on the providers. The static inject methods set one
 * field each for callers that inject fields separately.
 */
package com.meldelix.wwf3.ui.friendslist;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FriendsListFragment_MembersInjector implements MembersInjector<W3FriendsListFragment> {
  private final Provider<W3FriendsListPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RecyclerViewAdapter> friendsAdapterProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public W3FriendsListFragment_MembersInjector(Provider<W3FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert friendsAdapterProvider != null;
    this.friendsAdapterProvider = friendsAdapterProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  public static MembersInjector<W3FriendsListFragment> create(
      Provider<W3FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new W3FriendsListFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, friendsAdapterProvider, trackHelperProvider);
  }

  @Override
  public final void injectMembers(W3FriendsListFragment instance) {
    // Fails early with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on MvpFragment are filled first, by the helpers that own them.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Calling get() here means a provider without scoping hands this fragment a new adapter.
    instance.mFriendsAdapter = friendsAdapterProvider.get();
    instance.mZTrackHelper = trackHelperProvider.get();
  }

  /**
   * Sets only the adapter, calling get() once, for use outside injectMembers.
   */
  public static void injectMFriendsAdapter(W3FriendsListFragment instance,
      Provider<RecyclerViewAdapter> friendsAdapterProvider) {
    instance.mFriendsAdapter = friendsAdapterProvider.get();
  }

  public static void injectMZTrackHelper(W3FriendsListFragment instance,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    instance.mZTrackHelper = trackHelperProvider.get();
  }
}
