/*
 * Dagger factory that creates a new DebugMenuDialogPresenter on each get. It holds a Provider for
 * every constructor argument and resolves them only when get runs, so the view, manager, event
 * bus, leak monitor, the three named strings and the callback are fetched for each presenter.
 * create wraps a set of providers; newDebugMenuDialogPresenter builds a presenter directly from
 * values that are already resolved.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugMenuDialogPresenter_Factory implements Factory<DebugMenuDialogPresenter> {
  /**
   * Providers are stored unresolved and nothing is looked up until get, so building the factory
   * does not touch the module.
   */
  private final Provider<DebugMenuDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<String> titleProvider;

  private final Provider<String> hintProvider;

  private final Provider<String> defaultValueProvider;

  private final Provider<AppModelCallback<String>> callbackProvider;

  public DebugMenuDialogPresenter_Factory(
      Provider<DebugMenuDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
    this.titleProvider = titleProvider;
    this.hintProvider = hintProvider;
    this.defaultValueProvider = defaultValueProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public DebugMenuDialogPresenter get() {
    return provideInstance(
        viewProvider,
        managerProvider,
        busProvider,
        monitorProvider,
        titleProvider,
        hintProvider,
        defaultValueProvider,
        callbackProvider);
  }

  /**
   * Calls each provider once, in argument order, and passes the results to the package-private
   * constructor. A provider that throws, such as a named-string factory whose module value is
   * null, stops creation before any presenter exists.
   */
  public static DebugMenuDialogPresenter provideInstance(
      Provider<DebugMenuDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    return new DebugMenuDialogPresenter(
        viewProvider.get(),
        managerProvider.get(),
        busProvider.get(),
        monitorProvider.get(),
        titleProvider.get(),
        hintProvider.get(),
        defaultValueProvider.get(),
        callbackProvider.get());
  }

  /**
   * Static equivalent of the constructor, wrapping the given providers without resolving any of
   * them.
   */
  public static DebugMenuDialogPresenter_Factory create(
      Provider<DebugMenuDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<String> titleProvider,
      Provider<String> hintProvider,
      Provider<String> defaultValueProvider,
      Provider<AppModelCallback<String>> callbackProvider) {
    return new DebugMenuDialogPresenter_Factory(
        viewProvider,
        managerProvider,
        busProvider,
        monitorProvider,
        titleProvider,
        hintProvider,
        defaultValueProvider,
        callbackProvider);
  }

  /**
   * Bypasses the providers and their null checks. closeOnDisconnect later calls length on
   * defaultValue, so the caller must pass a non-null value.
   */
  public static DebugMenuDialogPresenter newDebugMenuDialogPresenter(
      DebugMenuDialogView view,
      DialogMvpManager dialogMvpManager,
      EventBus eventManager,
      MemoryLeakMonitor memoryLeakMonitor,
      String title,
      String hint,
      String defaultValue,
      AppModelCallback<String> callback) {
    return new DebugMenuDialogPresenter(
        view,
        dialogMvpManager,
        eventManager,
        memoryLeakMonitor,
        title,
        hint,
        defaultValue,
        callback);
  }
}
