/*
 * Dagger members injector for the first-run fragment. It holds four providers and calls get on
 * each of them every time injectMembers runs, so whether the fragment receives shared or fresh
 * objects depends on how each provider is scoped. The presenter, lifecycle relay and exception
 * logger are fields of the MVP fragment base, so they are filled through that base's injector;
 * only the adapter is assigned here directly.
 */
package com.meldelix.wwf3.ui.ftue;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FTUEFragment_MembersInjector implements MembersInjector<W3FTUEFragment> {
  private final Provider<W3FTUEPresenter> presenterProvider;
  
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  
  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;
  
  public W3FTUEFragment_MembersInjector(Provider<W3FTUEPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    // These asserts only run when assertions are enabled; with them off, a null provider is stored
    // and fails at injection time instead.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }
  
  public static MembersInjector<W3FTUEFragment> create(Provider<W3FTUEPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W3FTUEFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider);
  }
  
  @Override
  public final void injectMembers(W3FTUEFragment fragment) {
    // Rejecting a null fragment here gives a clear message instead of a failure inside the first
    // delegated call.
    if (fragment == null)
      throw new NullPointerException("Cannot inject members into a null reference"); 
    MvpFragment_MembersInjector.injectMPresenter(fragment, this.presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(fragment, this.viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(fragment, this.exceptionLoggerProvider);
    fragment.adapter = this.recyclerViewAdapterProvider.get();
  }
  
  /**
   * Static helper that sets only the adapter, calling get once; injectMembers performs the same
   * assignment inline instead of calling it.
   */
  public static void injectMRecyclerViewAdapter(W3FTUEFragment fragment, Provider<RecyclerViewAdapter> provider) {
    fragment.adapter = provider.get();
  }
}
