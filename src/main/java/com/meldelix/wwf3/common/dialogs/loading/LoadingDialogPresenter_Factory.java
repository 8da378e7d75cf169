/*
 * Dagger factory that builds LoadingDialogPresenter from four providers. The providers are stored
 * when the factory is created and read only in provideInstance, so each get() call asks every
 * provider again and builds a new presenter. The static newLoadingDialogPresenter path takes
 * dependencies that the caller has already resolved.
 */
package com.meldelix.wwf3.common.dialogs.loading;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.ui.dialog.mvp.DialogMvpManager;
import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadingDialogPresenter_Factory implements Factory<LoadingDialogPresenter> {
  private final Provider<LoadingDialogView> viewProvider;

  private final Provider<DialogMvpManager> managerProvider;

  private final Provider<EventBus> busProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  public LoadingDialogPresenter_Factory(
      Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider) {
    this.viewProvider = viewProvider;
    this.managerProvider = managerProvider;
    this.busProvider = busProvider;
    this.monitorProvider = monitorProvider;
  }

  @Override
  public final LoadingDialogPresenter get() {
    // get() uses the same static construction path as callers that hold only the providers.
    return provideInstance(viewProvider, managerProvider, busProvider, monitorProvider);
  }

  public static LoadingDialogPresenter provideInstance(
      Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider) {
    // The providers are read in the order view, manager, bus, monitor. Their positions must match
    // the presenter constructor's parameters, because two of them would be easy to swap by mistake
    // if the constructor changed.
    return new LoadingDialogPresenter(viewProvider.get(), managerProvider.get(), busProvider.get(), monitorProvider.get());
  }

  public static LoadingDialogPresenter_Factory create(
      Provider<LoadingDialogView> viewProvider,
      Provider<DialogMvpManager> managerProvider,
      Provider<EventBus> busProvider,
      Provider<MemoryLeakMonitor> monitorProvider) {
    return new LoadingDialogPresenter_Factory(viewProvider, managerProvider, busProvider, monitorProvider);
  }

  public static LoadingDialogPresenter newLoadingDialogPresenter(
      LoadingDialogView view,
      DialogMvpManager dialogMvpManager,
      EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor) {
    // Calls the same constructor without looking anything up, for callers that already hold all
    // four dependencies.
    return new LoadingDialogPresenter(view, dialogMvpManager, eventBus, memoryLeakMonitor);
  }
}
