/*
 * Sets the fragment's injected fields from six providers. injectMembers first hands three
 * base-class fields (presenter, lifecycle relay, exception logger) to MvpFragment's injector, then
 * sets the three fields declared on the fragment, each from one provider get call. The static
 * methods each set a single field, so they can be used one field at a time. Whether a get returns
 * a new or a shared object depends on the provider's scope, not on this class.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.W3SoloSeriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloProgressionFragment_MembersInjector implements MembersInjector<W3SoloProgressionFragment> {
  private final Provider<W3SoloProgressionPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * Providers are stored as given; the asserts reject null only when Java assertions are enabled.
   */
  public W3SoloProgressionFragment_MembersInjector(Provider<W3SoloProgressionPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert soloSeriesManagerProvider != null;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    assert uiStateManagerProvider != null;
    this.uiStateManagerProvider = uiStateManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<W3SoloProgressionFragment> create(Provider<W3SoloProgressionPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<W3SoloSeriesManager> soloSeriesManagerProvider, Provider<SoloSeriesUIStateManager> uiStateManagerProvider, Provider<RecyclerViewAdapter> adapterProvider) {  
    return new W3SoloProgressionFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, soloSeriesManagerProvider, uiStateManagerProvider, adapterProvider);
  }

  @Override
  public final void injectMembers(W3SoloProgressionFragment instance) {  
    // A null target fails before any provider is touched, so no dependency is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through MvpFragment's injector, which receives the
    // providers rather than resolved values.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // Each field gets one get call per injection; calling injectMembers again resolves them again
    // and overwrites the fields.
    instance.soloSeriesManager = soloSeriesManagerProvider.get();
    instance.uiStateManager = uiStateManagerProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Writes only soloSeriesManager, resolving the provider once.
   */
  public static void injectMSPSManager(W3SoloProgressionFragment instance, Provider<W3SoloSeriesManager> _soloSeriesManagerProvider) {
    instance.soloSeriesManager = _soloSeriesManagerProvider.get();
  }

  /**
   * Writes only uiStateManager, resolving the provider once.
   */
  public static void injectMSoloSeriesUIStateManager(W3SoloProgressionFragment instance, Provider<SoloSeriesUIStateManager> _uiStateManagerProvider) {
    instance.uiStateManager = _uiStateManagerProvider.get();
  }

  /**
   * Writes only adapter, resolving the provider once.
   */
  public static void injectMRecyclerViewAdapter(W3SoloProgressionFragment instance, Provider<RecyclerViewAdapter> _adapterProvider) {
    instance.adapter = _adapterProvider.get();
  }
}
