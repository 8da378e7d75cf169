/*
 * Builds NotifyNavigateViaHUDUseCase instances for Dagger. On each get() it reads the memory-leak
 * monitor, the two schedulers and the HUD manager from their providers, constructs the use case,
 * and then runs the members injector on it. create() only forwards its arguments to the
 * constructor.
 */
package com.meldelix.wwf3.ui.hud.usecase;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.ui.hud.W3HUDManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Keeps no instance between calls, so reuse of the use case or its manager depends on the
 * providers' scoping.
 */
public final class NotifyNavigateViaHUDUseCase_Factory implements Factory<NotifyNavigateViaHUDUseCase> {
  private final MembersInjector<NotifyNavigateViaHUDUseCase> membersInjector;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Has the same type as subscriberSchedulerProvider, so the two are told apart only by their
   * position in the parameter list.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<W3HUDManager> hudManagerProvider;

  public NotifyNavigateViaHUDUseCase_Factory(
      MembersInjector<NotifyNavigateViaHUDUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3HUDManager> hudManagerProvider) {
    // These asserts run only with JVM assertions enabled. Otherwise a null provider fails at the
    // first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
    assert hudManagerProvider != null;
    this.hudManagerProvider = hudManagerProvider;
  }

  @Override
  public NotifyNavigateViaHUDUseCase get() {
    // The subscriber scheduler must come before the observer scheduler, matching the constructor.
    // Because both have the same type, swapping them would still compile but would swap the
    // threads used. Members are injected after construction, before the object is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new NotifyNavigateViaHUDUseCase(
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get(),
            hudManagerProvider.get()));
  }

  /**
   * Forwards its arguments to the constructor without checks of its own.
   */
  public static Factory<NotifyNavigateViaHUDUseCase> create(
      MembersInjector<NotifyNavigateViaHUDUseCase> membersInjector,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<W3HUDManager> hudManagerProvider) {
    return new NotifyNavigateViaHUDUseCase_Factory(
        membersInjector,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        hudManagerProvider);
  }
}
