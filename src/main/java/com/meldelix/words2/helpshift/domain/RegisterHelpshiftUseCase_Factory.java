/*
 * Builds RegisterHelpshiftUseCase for Dagger from six providers: application, exception logger,
 * leak monitor, push notification manager and two schedulers. The constructor and create() keep
 * them unchanged, and each get() reads every provider once and passes the values in that order to
 * a new use case.
 */
package com.meldelix.words2.helpshift.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.pushnotification.domain.PushNotifManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import rx.Scheduler;

public final class RegisterHelpshiftUseCase_Factory implements Factory<RegisterHelpshiftUseCase> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<PushNotifManager> pushNotifManagerProvider;
  /**
   * The two Scheduler providers have the same type, so only their position keeps the subscribe-on
   * scheduler apart from the observe-on one. Swapping them compiles but runs subscription and
   * result delivery on each other's scheduler.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public RegisterHelpshiftUseCase_Factory(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.pushNotifManagerProvider = pushNotifManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public RegisterHelpshiftUseCase get() {
    // The fifth argument is the subscriber scheduler and the sixth is the observer scheduler. The
    // other use cases here receive these as @Named("scheduler_subscriber") and
    // @Named("scheduler_observer").
    return new RegisterHelpshiftUseCase(applicationProvider.get(), exceptionLoggerProvider.get(), memoryLeakMonitorProvider.get(), pushNotifManagerProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<RegisterHelpshiftUseCase> create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<PushNotifManager> pushNotifManagerProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new RegisterHelpshiftUseCase_Factory(applicationProvider, exceptionLoggerProvider, memoryLeakMonitorProvider, pushNotifManagerProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
