/*
 * Fills a DebugMenuFragment's injected fields from four providers. injectMembers takes one value
 * from each provider per call. It sets the presenter, view lifecycle relay and exception logger
 * through the base fragment's injector helpers, then sets the fragment's own adapter field.
 * Because get runs on every injection, whether two fragments share an instance depends on how each
 * provider is bound.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.wwf3.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.wwf3.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DebugMenuFragment_MembersInjector implements MembersInjector<DebugMenuFragment> {
  private final Provider<DebugMenuPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public DebugMenuFragment_MembersInjector(Provider<DebugMenuPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<DebugMenuFragment> create(Provider<DebugMenuPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new DebugMenuFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, recyclerViewAdapterProvider);
  }

  @Override
  public final void injectMembers(DebugMenuFragment instance) {
    // The base MvpFragment fields are filled first, then the subclass field. Each provider is
    // asked exactly once per injectMembers call.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, this.exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, this.recyclerViewAdapterProvider.get());
  }

  /**
   * Assigns the package-visible adapter field directly from this separate class, which is why that
   * field cannot be private.
   */
  public static void injectMRecyclerViewAdapter(DebugMenuFragment instance,
      RecyclerViewAdapter recyclerViewAdapter) {
    instance.adapter = recyclerViewAdapter;
  }
}
