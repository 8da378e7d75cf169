/*
 * Dagger members injector for MvpFragment that fills the presenter, relay and logger fields from
 * their providers. Every injectMembers call asks each provider again, so whether the fragment gets
 * a new or shared object depends on the binding's scope; for example, ViewLifecycleRelay is
 * @PerFragment. The static inject methods set a single field each.
 */
package com.meldelix.words2.presenter;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragment_MembersInjector<Presenter extends FragmentPresenter>
    implements MembersInjector<MvpFragment<Presenter>> {
  private final Provider<Presenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MvpFragment_MembersInjector(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider is accepted
    // here and fails later at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static <Presenter extends FragmentPresenter> MembersInjector<MvpFragment<Presenter>> create(
      Provider<Presenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MvpFragment_MembersInjector<Presenter>(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public final void injectMembers(MvpFragment<Presenter> instance) {
    // A null fragment is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in order presenter, relay, logger; if a provider throws, the later fields
    // stay unset.
    instance.mPresenter = presenterProvider.get();
    instance.mViewLifecycleRelay = viewLifecycleRelayProvider.get();
    instance.mExceptionLogger = exceptionLoggerProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do no null check, so a null instance fails on the field
   * access.
   */
  public static <Presenter extends FragmentPresenter> void injectMPresenter(
      MvpFragment<Presenter> instance, Provider<Presenter> presenterProvider) {
    instance.mPresenter = presenterProvider.get();
  }

  public static <Presenter extends FragmentPresenter> void injectMViewLifecycleRelay(
      MvpFragment<Presenter> instance, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider) {
    instance.mViewLifecycleRelay = viewLifecycleRelayProvider.get();
  }

  public static <Presenter extends FragmentPresenter> void injectMExceptionLogger(
      MvpFragment<Presenter> instance, Provider<ExceptionLogger> exceptionLoggerProvider) {
    instance.mExceptionLogger = exceptionLoggerProvider.get();
  }
}
