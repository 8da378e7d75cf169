/*
 * Fills the preview fragment's inherited fields. injectMembers rejects a null fragment, then
 * passes the presenter, lifecycle relay and exception logger providers to the static helpers of
 * MvpFragment_MembersInjector, which set them on the fragment in that order. The three providers
 * are stored at construction, and create is a shorthand for the constructor.
 */
package com.meldelix.wwf3.ui.main.dictionary.dictionarypreview;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryPreviewFragment_MembersInjector implements MembersInjector<W3DictionaryPreviewFragment> {
  private final Provider<W3DictionaryPreviewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public W3DictionaryPreviewFragment_MembersInjector(Provider<W3DictionaryPreviewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Each assert runs only when assertions are enabled; otherwise null providers are stored and
    // fail at injection time.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<W3DictionaryPreviewFragment> create(Provider<W3DictionaryPreviewPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new W3DictionaryPreviewFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(W3DictionaryPreviewFragment instance) {
    // A null target fails here at once rather than inside one of the helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only fields declared on the MvpFragment base are set; the preview fragment declares no
    // injected fields of its own.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
  }
}
