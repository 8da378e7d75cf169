/*
 * Builds ActivityLifecycleListener instances for injection from providers of the application and
 * the exception logger. Each get() asks both providers for values and calls the injected
 * constructor, so every call yields a new listener that registers itself with the application.
 * create wraps the providers into a factory, and newActivityLifecycleListener builds a listener
 * from direct values.
 */
package com.meldelix.words2;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleListener_Factory implements Factory<ActivityLifecycleListener> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public ActivityLifecycleListener_Factory(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.applicationProvider = applicationProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final ActivityLifecycleListener get() {
        return new ActivityLifecycleListener(applicationProvider.get(), exceptionLoggerProvider.get());
    }

    public static Factory<ActivityLifecycleListener> create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new ActivityLifecycleListener_Factory(applicationProvider, exceptionLoggerProvider);
    }

    /** Proxies {@link ActivityLifecycleListener#ActivityLifecycleListener(Words2Application, ExceptionLogger)}. */
    public static ActivityLifecycleListener newActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        return new ActivityLifecycleListener(application, exceptionLogger);
    }
}
