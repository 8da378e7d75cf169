/*
 * Dagger MembersInjector for W2ReferralsFragment: the presenter, the lifecycle relay and the
 * exception logger are injected through MvpFragment_MembersInjector's helpers, and the adapter is
 * assigned directly from its provider.
 */
package com.meldelix.words2.ui.referrals;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ReferralsFragment_MembersInjector implements MembersInjector<W2ReferralsFragment> {
  private final Provider<W2ReferralsViewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2ReferralsFragment_MembersInjector(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
    // Like the factory's checks, these run only when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2ReferralsFragment> create(Provider<W2ReferralsViewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
      return new W2ReferralsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W2ReferralsFragment instance) {  
    // Fails fast with a clear message instead of a null dereference in one of the field writes
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected first, then this class's own adapter, which matches the order
    // of the class hierarchy.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // A new get() is made on each injection, so each injected fragment gets whatever adapter the
    // provider supplies at that moment.
    instance.adapter = adapterProvider.get();
  }

  /**
   * Static helper that sets only the adapter field, without the base-class fields.
   */
  public static void injectMAdapter(W2ReferralsFragment instance, Provider<RecyclerViewAdapter> adapterProvider) {  
    instance.adapter = adapterProvider.get();
  }
}
