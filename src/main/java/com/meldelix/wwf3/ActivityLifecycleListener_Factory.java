/*
 * Dagger Factory for ActivityLifecycleListener that holds providers for its two constructor
 * arguments. Each get call builds a new listener from values pulled from the providers at that
 * moment. The static helpers build one either from providers or from ready values, without a
 * factory instance.
 */
package com.meldelix.wwf3;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLifecycleListener_Factory implements Factory<ActivityLifecycleListener> {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public ActivityLifecycleListener_Factory(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.applicationProvider = applicationProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static ActivityLifecycleListener_Factory create(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new ActivityLifecycleListener_Factory(applicationProvider, exceptionLoggerProvider);
    }

    public static ActivityLifecycleListener newActivityLifecycleListener(Words2Application application, ExceptionLogger exceptionLogger) {
        return new ActivityLifecycleListener(application, exceptionLogger);
    }

    @Override
    public ActivityLifecycleListener get() {
        return provideInstance(applicationProvider, exceptionLoggerProvider);
    }

    public static ActivityLifecycleListener provideInstance(Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        // Each call constructs a new object, and that constructor registers it for activity
        // callbacks, so every instance built here receives them.
        return new ActivityLifecycleListener(applicationProvider.get(), exceptionLoggerProvider.get());
    }

}
