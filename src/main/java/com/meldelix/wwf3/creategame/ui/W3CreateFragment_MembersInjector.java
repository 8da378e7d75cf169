/*
 * Dagger members injector for W3CreateFragment. create() keeps five providers, and injectMembers()
 * fills the fragment's fields from them. The three fields handled by MvpFragment_MembersInjector
 * are set first through its static helpers, and then the fragment's own two fields are set. The
 * static injectRecyclerViewAdapter and injectApplication let other code set one of those fields on
 * its own.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.wwf3.ui.main.creategame.W3CreateGameViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of W3CreateFragment, base-class fields first.
 */
public final class W3CreateFragment_MembersInjector implements MembersInjector<W3CreateFragment> {
  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3CreateFragment_MembersInjector(
      Provider<W3CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2Application> applicationProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider is stored and
    // fails later, on its first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static factory taking the same parameters, in the same order, as the constructor.
   */
  public static MembersInjector<W3CreateFragment> create(
      Provider<W3CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3CreateFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider,
        applicationProvider);
  }

  @Override
  public final void injectMembers(W3CreateFragment instance) {
    // Rejects null up front with an explicit message, rather than failing with a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first, through the MvpFragment injector's helpers, so the rule for
    // those fields lives in one place.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Each get() runs at injection time, so the object received depends on the provider's binding:
    // either a fresh object or a shared one.
    instance.recyclerViewAdapter = recyclerViewAdapterProvider.get();
    instance.application = applicationProvider.get();
  }

  /**
   * Sets only this field, from a new get(); this matches the corresponding step in injectMembers.
   */
  public static void injectRecyclerViewAdapter(W3CreateFragment instance,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    instance.recyclerViewAdapter = recyclerViewAdapterProvider.get();
  }

  public static void injectApplication(W3CreateFragment instance,
      Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
