/*
 * Fills the injected fields of a W3CreateFragment from five providers. The three fields declared
 * by MvpFragment are set through MvpFragment_MembersInjector helpers, and then adapter and
 * application are assigned directly. Each provider's get() is called once per injectMembers call,
 * so whether instances are shared depends on how each provider is scoped. The static create method
 * and the constructor build the same injector.
 */
package com.meldelix.wwf3.ui.main.creategame;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3CreateFragment_MembersInjector implements MembersInjector<W3CreateFragment> {
  private final Provider<W3CreateGameViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<Words2Application> applicationProvider;

  public W3CreateFragment_MembersInjector(
      Provider<W3CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    // These assert statements run only when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later, at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<W3CreateFragment> create(
      Provider<W3CreateGameViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Words2Application> applicationProvider) {
    return new W3CreateFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        adapterProvider,
        applicationProvider);
  }

  @Override
  public final void injectMembers(W3CreateFragment instance) {
    // A null target fails fast with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, then the two fields this fragment declares.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    instance.adapter = adapterProvider.get();
    instance.application = applicationProvider.get();
  }

  /**
   * These static helpers set one field each, so a caller can inject adapter or application alone
   * without the other providers.
   */
  public static void injectMAdapter(W3CreateFragment instance,
      Provider<RecyclerViewAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectMApplication(W3CreateFragment instance,
      Provider<Words2Application> applicationProvider) {
    instance.application = applicationProvider.get();
  }
}
