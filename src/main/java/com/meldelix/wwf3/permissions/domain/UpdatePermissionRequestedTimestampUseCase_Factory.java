/*
 * Builds UpdatePermissionRequestedTimestampUseCase instances from four providers: the repository,
 * the leak monitor, and the subscriber and observer schedulers. get() and provideInstance resolve
 * every provider at each call and pass the values to the constructor in that fixed order. create
 * only wraps providers. newUpdatePermissionRequestedTimestampUseCase takes ready values for
 * callers that already hold them.
 */
package com.meldelix.wwf3.permissions.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.permissions.data.PermissionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class UpdatePermissionRequestedTimestampUseCase_Factory implements Factory<UpdatePermissionRequestedTimestampUseCase> {
  private final Provider<PermissionsRepository> repositoryProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  /**
   * Both scheduler providers have the same type, so only their position tells them apart. The
   * subscriber scheduler goes third and the observer scheduler fourth. Swapping them would still
   * compile but would exchange the threads the use case subscribes and observes on.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public UpdatePermissionRequestedTimestampUseCase_Factory(Provider<PermissionsRepository> repositoryProvider,
      Provider<MemoryLeakMonitor> monitorProvider, Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public UpdatePermissionRequestedTimestampUseCase get() {
    // Each call yields a new use case; nothing is cached between calls.
    return provideInstance(repositoryProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  public static UpdatePermissionRequestedTimestampUseCase provideInstance(
      Provider<PermissionsRepository> repositoryProvider, Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    // Every provider is asked for a value here, in constructor order: repository, monitor,
    // subscriber scheduler, observer scheduler.
    return new UpdatePermissionRequestedTimestampUseCase(repositoryProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static UpdatePermissionRequestedTimestampUseCase_Factory create(
      Provider<PermissionsRepository> repositoryProvider, Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    // Stores the four providers without resolving any of them; values are fetched only when get()
    // runs.
    return new UpdatePermissionRequestedTimestampUseCase_Factory(repositoryProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  public static UpdatePermissionRequestedTimestampUseCase newUpdatePermissionRequestedTimestampUseCase(
      PermissionsRepository repository, MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler, Scheduler observerScheduler) {
    // Bypasses the providers and passes the given values straight through, in the same order the
    // constructor expects.
    return new UpdatePermissionRequestedTimestampUseCase(repository, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
