/*
 * Dagger members injector for the FTUE fragment. It holds providers for the presenter, the view
 * lifecycle relay and the exception logger. injectMembers hands each provider to the MvpFragment
 * injection helpers, which set the matching base class fields.
 */
package com.meldelix.wwf3.soloseries.ui.ftue;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloProgressionFTUEFragment_MembersInjector implements MembersInjector<W3SoloProgressionFTUEFragment> {
  private final Provider<W3SoloProgressionFTUEPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3SoloProgressionFTUEFragment_MembersInjector(
      Provider<W3SoloProgressionFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The asserts only check for null when Java assertions are enabled. Otherwise a null provider
    // is stored and fails later, when it is used.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3SoloProgressionFTUEFragment> create(
      Provider<W3SoloProgressionFTUEPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3SoloProgressionFTUEFragment_MembersInjector(
        presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3SoloProgressionFTUEFragment instance) {
    // A null fragment fails at once with an explicit message, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
  }
}
