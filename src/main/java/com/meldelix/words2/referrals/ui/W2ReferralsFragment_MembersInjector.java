/*
 * Fills the injected fields of an existing W2ReferralsFragment. The presenter, lifecycle relay and
 * exception logger are set through the shared MvpFragment injector helpers, then the fragment's
 * own adapter field is set. Providers are stored when the injector is made and read once per
 * injectMembers call, so each injection asks the graph anew.
 */
package com.meldelix.words2.referrals.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for W2ReferralsFragment: the base MvpFragment fields, then the adapter.
 */
public final class W2ReferralsFragment_MembersInjector implements MembersInjector<W2ReferralsFragment> {
  /**
   * Typed to the referrals presenter interface, but set through MvpFragment's mPresenter setter.
   */
  private final Provider<W2ReferralsViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  /**
   * The words2 exceptionlogger.domain logger, the type MvpFragment's injector helper takes.
   */
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2ReferralsFragment_MembersInjector(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2ReferralsFragment> create(
      Provider<W2ReferralsViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W2ReferralsFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(W2ReferralsFragment instance) {
    // Each provider's get runs once per injection, in this order: presenter, relay, logger,
    // adapter.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so mAdapter must stay visible to this package; making it private
   * would break this injector.
   */
  public static void injectMAdapter(W2ReferralsFragment instance, RecyclerViewAdapter adapter) {
    instance.mAdapter = adapter;
  }
}
