/*
 * Fills a W3DictionaryFragment's inherited presenter, view-lifecycle relay and exception logger
 * fields by handing each provider to the matching static method of MvpFragment_MembersInjector.
 * The three providers are stored once, either through the constructor or the static create method.
 * They are only read when injectMembers runs, so one injector can fill any number of fragment
 * instances. A null fragment is rejected with NullPointerException before any field is touched.
 */
package com.meldelix.wwf3.ui.main.dictionary.W3Dictionary;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryFragment_MembersInjector implements MembersInjector<W3DictionaryFragment> {
  private final Provider<W3DictionaryPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DictionaryFragment_MembersInjector(Provider<W3DictionaryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
    // These asserts only run when Java assertions are enabled; with assertions off, a null
    // provider is stored without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3DictionaryFragment> create(Provider<W3DictionaryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {  
      return new W3DictionaryFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3DictionaryFragment instance) {  
    // The null check comes first, so a null fragment fails with this message rather than inside
    // one of the delegate calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
  }
}
