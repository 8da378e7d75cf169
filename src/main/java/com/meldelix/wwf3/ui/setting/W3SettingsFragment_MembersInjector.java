/*
 * Fills six injected fields of W3SettingsFragment. Three MvpFragment fields (presenter, lifecycle
 * relay, exception logger) go through MvpFragment_MembersInjector. The adapter, connectivity
 * manager and offline navigator are assigned directly. The static single-field helpers at the end
 * set one field each from a provider, for an injector of a subclass to reuse. Providers are held
 * from construction, and each injection pulls fresh values from them.
 */
package com.meldelix.wwf3.ui.setting;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.navigators.OfflineDialogNavigator;
import com.meldelix.words2.presenter.MvpFragment_MembersInjector;
import com.meldelix.words2.presenter.ViewLifecycleRelay;
import com.meldelix.words2.ui.main.gamelist.RecyclerViewAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SettingsFragment_MembersInjector implements MembersInjector<W3SettingsFragment> {
  private final Provider<W3SettingsPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  private final Provider<Words2ConnectivityManager> connectivityManagerProvider;

  private final Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider;

  public W3SettingsFragment_MembersInjector(
      Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    // Each assert runs only with JVM assertions enabled; otherwise a null provider fails later at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert viewLifecycleRelayProvider != null;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert recyclerViewAdapterProvider != null;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
    assert offlineDialogNavigatorProvider != null;
    this.offlineDialogNavigatorProvider = offlineDialogNavigatorProvider;
  }

  public static MembersInjector<W3SettingsFragment> create(
      Provider<W3SettingsPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider,
      Provider<Words2ConnectivityManager> connectivityManagerProvider,
      Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    return new W3SettingsFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider,
        connectivityManagerProvider,
        offlineDialogNavigatorProvider);
  }

  @Override
  public final void injectMembers(W3SettingsFragment instance) {
    // A null target is rejected before any field or provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers receive the providers themselves rather than values, so
    // MvpFragment_MembersInjector decides when get() runs.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider);
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider);
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider);
    // The subclass fields are filled after the base-class ones. Each get() may build a new
    // adapter, manager or navigator, depending on the provider's scope.
    instance.recyclerViewAdapter = recyclerViewAdapterProvider.get();
    instance.connectivityManager = connectivityManagerProvider.get();
    instance.offlineDialogNavigator = offlineDialogNavigatorProvider.get();
  }

  /**
   * Sets only the adapter field, calling get() once.
   */
  public static void injectMAdapter(
      W3SettingsFragment instance, Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    instance.recyclerViewAdapter = recyclerViewAdapterProvider.get();
  }

  /**
   * Sets only the connectivity manager field.
   */
  public static void injectMConnectivityManager(
      W3SettingsFragment instance,
      Provider<Words2ConnectivityManager> connectivityManagerProvider) {
    instance.connectivityManager = connectivityManagerProvider.get();
  }

  /**
   * Sets only the offline dialog navigator field.
   */
  public static void injectMOfflineDialogNavigator(
      W3SettingsFragment instance, Provider<OfflineDialogNavigator> offlineDialogNavigatorProvider) {
    instance.offlineDialogNavigator = offlineDialogNavigatorProvider.get();
  }
}
