/*
 * Injects dependencies into a CoopProfileBrowserFragment's fields from seven providers. The
 * constructor stores the providers, and create is a static shortcut to it. Each call to
 * injectMembers calls get on every provider once. The presenter, lifecycle relay and exception
 * logger go through the MvpFragment injector helpers. The navigator, cell factory, event bus and
 * adapter are written straight to the fragment's own fields. Each static inject helper sets a
 * single fragment field without the null check that injectMembers performs.
 */
package com.meldelix.wwf3.coop.ui.profilecard;

import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoopProfileBrowserFragment_MembersInjector implements MembersInjector<CoopProfileBrowserFragment> {
  private final Provider<CoopProfileBrowserPresenter> mPresenterProvider;

  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider;

  private final Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

  public CoopProfileBrowserFragment_MembersInjector(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null provider is stored
    // here and only fails later, with a NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mViewLifecycleRelayProvider != null;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    assert mExceptionLoggerProvider != null;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    assert mTheirProfileNavigatorProvider != null;
    this.mTheirProfileNavigatorProvider = mTheirProfileNavigatorProvider;
    assert mCoopProfileCardCellFactoryProvider != null;
    this.mCoopProfileCardCellFactoryProvider = mCoopProfileCardCellFactoryProvider;
    assert mEventBusProvider != null;
    this.mEventBusProvider = mEventBusProvider;
    assert mRecyclerViewAdapterProvider != null;
    this.mRecyclerViewAdapterProvider = mRecyclerViewAdapterProvider;
  }

  public static MembersInjector<CoopProfileBrowserFragment> create(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    return new CoopProfileBrowserFragment_MembersInjector(
        mPresenterProvider,
        mViewLifecycleRelayProvider,
        mExceptionLoggerProvider,
        mTheirProfileNavigatorProvider,
        mCoopProfileCardCellFactoryProvider,
        mEventBusProvider,
        mRecyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(CoopProfileBrowserFragment instance) {
    // Rejecting a null fragment up front gives a clear message instead of a NullPointerException
    // at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled one after another in this order. If a provider's get throws partway, the
    // fragment keeps the fields already set above it, and the rest stay unset.
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, mExceptionLoggerProvider);
    instance.mTheirProfileNavigator = mTheirProfileNavigatorProvider.get();
    instance.mCoopProfileCardCellFactory = mCoopProfileCardCellFactoryProvider.get();
    instance.mEventBus = mEventBusProvider.get();
    instance.mRecyclerViewAdapter = mRecyclerViewAdapterProvider.get();
  }

  /**
   * The provider is queried before the field write, so a null instance throws only after get has
   * already run.
   */
  public static void injectMTheirProfileNavigator(
      CoopProfileBrowserFragment instance,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider) {
    instance.mTheirProfileNavigator = mTheirProfileNavigatorProvider.get();
  }

  public static void injectMCoopProfileCardCellFactory(
      CoopProfileBrowserFragment instance,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider) {
    instance.mCoopProfileCardCellFactory = mCoopProfileCardCellFactoryProvider.get();
  }

  public static void injectMEventBus(
      CoopProfileBrowserFragment instance,
      Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMRecyclerViewAdapter(
      CoopProfileBrowserFragment instance,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    instance.mRecyclerViewAdapter = mRecyclerViewAdapterProvider.get();
  }
}
