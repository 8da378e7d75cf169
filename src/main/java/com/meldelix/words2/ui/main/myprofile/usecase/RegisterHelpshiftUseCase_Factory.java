/*
 * Dagger factory that builds a new RegisterHelpshiftUseCase on each get call. It takes one
 * instance from each of its five providers, passes them to the constructor in order, then runs the
 * members injector on the result. The two Scheduler providers share a type, so they must be wired
 * subscriber first, then observer. The constructor tells them apart only by position.
 */
package com.meldelix.words2.ui.main.myprofile.usecase;

import com.meldelix.wfframework.debuggingtools.ExceptionLogger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import rx.Scheduler;

public final class RegisterHelpshiftUseCase_Factory implements Factory<RegisterHelpshiftUseCase> {
  /**
   * Applied after construction to fill any injected fields or methods of the use case.
   */
  private final MembersInjector<RegisterHelpshiftUseCase> membersInjector;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Supplies the constructor's scheduler_subscriber argument.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * Supplies the constructor's scheduler_observer argument.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  public RegisterHelpshiftUseCase_Factory(
      MembersInjector<RegisterHelpshiftUseCase> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider fails
    // only once get calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert memoryLeakMonitorProvider != null;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    assert subscriberSchedulerProvider != null;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    assert observerSchedulerProvider != null;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public RegisterHelpshiftUseCase get() {
    // The providers are called again on every get, so whether dependencies are shared between use
    // cases depends on how each provider is scoped.
    return MembersInjectors.injectMembers(
        membersInjector,
        new RegisterHelpshiftUseCase(
            applicationProvider.get(),
            exceptionLoggerProvider.get(),
            memoryLeakMonitorProvider.get(),
            subscriberSchedulerProvider.get(),
            observerSchedulerProvider.get()));
  }

  /**
   * Static entry point that only forwards to the constructor, so the same null checks apply.
   */
  public static Factory<RegisterHelpshiftUseCase> create(
      MembersInjector<RegisterHelpshiftUseCase> membersInjector,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new RegisterHelpshiftUseCase_Factory(
        membersInjector,
        applicationProvider,
        exceptionLoggerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
