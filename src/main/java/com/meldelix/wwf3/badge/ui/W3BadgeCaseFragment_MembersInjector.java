/*
 * Fills a W3BadgeCaseFragment's injected fields after the fragment exists. Three base-class fields
 * are set through MvpFragment_MembersInjector, and three fragment fields are set through this
 * class's static setters. The setters write the fields directly, so those fields must be visible
 * within the package.
 */
package com.meldelix.wwf3.badge.ui;

import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3BadgeCaseFragment_MembersInjector implements MembersInjector<W3BadgeCaseFragment> {
  private final Provider<W3BadgeCaseFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<FilterDrawerOverlayHelperFactory> filterOverlayHelperFactoryProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W3BadgeCaseFragment_MembersInjector(
      Provider<W3BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FilterDrawerOverlayHelperFactory> filterOverlayHelperFactoryProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.filterOverlayHelperFactoryProvider = filterOverlayHelperFactoryProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<W3BadgeCaseFragment> create(
      Provider<W3BadgeCaseFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<FilterDrawerOverlayHelperFactory> filterOverlayHelperFactoryProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W3BadgeCaseFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        filterOverlayHelperFactoryProvider,
        spanSizeProvider,
        recyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(W3BadgeCaseFragment instance) {
    // The first three calls receive the providers themselves, which leaves the timing of get() to
    // MvpFragment_MembersInjector. The last three call get() here, once per injection.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    injectMFilterOverlayHelperFactory(instance, filterOverlayHelperFactoryProvider.get());
    // A null from the span size provider throws NullPointerException when it is unboxed for
    // injectMSpanSize.
    injectMSpanSize(instance, spanSizeProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * The setters are static, so they can be called with a single value without a provider or an
   * injector instance.
   */
  public static void injectMFilterOverlayHelperFactory(
      W3BadgeCaseFragment instance,
      FilterDrawerOverlayHelperFactory filterDrawerOverlayHelperFactory) {
    instance.filterDrawerOverlayHelperFactory = filterDrawerOverlayHelperFactory;
  }

  public static void injectMSpanSize(W3BadgeCaseFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }

  public static void injectMRecyclerViewAdapter(W3BadgeCaseFragment instance,
      RecyclerViewAdapter recyclerViewAdapter) {
    instance.adapter = recyclerViewAdapter;
  }
}
