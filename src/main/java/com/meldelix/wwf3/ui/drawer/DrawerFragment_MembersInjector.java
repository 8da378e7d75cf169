/*
 * Fills a drawer fragment's injected fields from four providers: first the three fields of the MVP
 * fragment base class, through that class's own static helpers, then the drawer's list adapter
 * directly. It is generic over the presenter type so the presenter provider matches the fragment's
 * type argument.
 */
package com.meldelix.wwf3.ui.drawer;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawerFragment_MembersInjector<Presenter extends DrawerPresenter> implements MembersInjector<DrawerFragment<Presenter>> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public DrawerFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, on get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static <Presenter extends DrawerPresenter> MembersInjector<DrawerFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {  
      return new DrawerFragment_MembersInjector<Presenter>(
      presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider);
  }

  /**
   * Base-class fields are set first and the adapter last; each call asks each provider once, so
   * whether a new or a shared object arrives depends on that provider.
   */
  @Override
  public final void injectMembers(DrawerFragment<Presenter> instance) {  
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    instance.adapter = recyclerViewAdapterProvider.get();
  }

  /**
   * Sets only the adapter, with no null check on the instance; the base-class fields are left as
   * they are.
   */
  public static <Presenter extends DrawerPresenter> void injectMRecyclerViewAdapter(
      DrawerFragment<Presenter> instance,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    instance.adapter = recyclerViewAdapterProvider.get();
  }
}
