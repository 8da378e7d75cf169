/*
 * Fills a W2TheirProfileFragment's injected fields from providers. It first sets the presenter,
 * lifecycle relay and exception logger that MvpFragment declares, using that class's static
 * injector helpers, and then sets the fragment's own span size and adapter. injectMembers sets
 * every field in one pass, while the two static methods each set a single field. Each value is
 * read from its provider at injection time, so whether instances are shared depends on the
 * providers passed in.
 */
package com.meldelix.words2.ui.theirprofile;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TheirProfileFragment_MembersInjector
    implements MembersInjector<W2TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> lifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<Integer> spanSizeProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  public W2TheirProfileFragment_MembersInjector(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert lifecycleRelayProvider != null;
    this.lifecycleRelayProvider = lifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert spanSizeProvider != null;
    this.spanSizeProvider = spanSizeProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W2TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> lifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider) {
    return new W2TheirProfileFragment_MembersInjector(
        presenterProvider,
        lifecycleRelayProvider,
        exceptionLoggerProvider,
        spanSizeProvider,
        adapterProvider);
  }

  @Override
  public void injectMembers(W2TheirProfileFragment instance) {
    // Null instances are rejected up front with a message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the fragment's own.
    MvpFragment_MembersInjector.injectMPresenter(
        instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, lifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(
        instance, exceptionLoggerProvider);
    // The provider's Integer is unboxed here, so a null from it would throw a
    // NullPointerException.
    instance.spanSize = spanSizeProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only spanSize, reading the provider once per call; injectMAdapter does the same for the
   * adapter.
   */
  public static void injectMSpanSize(W2TheirProfileFragment instance, Provider<Integer> spanSize) {
    instance.spanSize = spanSize.get();
  }

  public static void injectMAdapter(
      W2TheirProfileFragment instance, Provider<RecyclerViewAdapter> adapter) {
    instance.adapter = adapter.get();
  }
}
