/*
 * Builds Words2ZTrackHelper from five providers, one per constructor argument. get and
 * provideInstance create a new helper on every call, pulling each dependency from its provider at
 * that moment. create only wraps the providers. newWords2ZTrackHelper builds directly from ready
 * values.
 */
package com.meldelix.wwf3.analytics.domain;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Words2ZTrackHelper_Factory implements Factory<Words2ZTrackHelper>
{
    private final Provider<Words2Application> applicationProvider;

    private final Provider<ConfigManager> configManagerProvider;

    private final Provider<ZTrackManager> trackManagerProvider;

    private final Provider<AuthSessionManager> authSessionManagerProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public Words2ZTrackHelper_Factory(Provider<Words2Application> applicationProvider,
        Provider<ConfigManager> configManagerProvider,
        Provider<ZTrackManager> trackManagerProvider,
        Provider<AuthSessionManager> authSessionManagerProvider,
        Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        this.applicationProvider = applicationProvider;
        this.configManagerProvider = configManagerProvider;
        this.trackManagerProvider = trackManagerProvider;
        this.authSessionManagerProvider = authSessionManagerProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    /**
     * Each call constructs a fresh helper, which again registers with the track manager and the
     * event bus. No single-instance caching happens in this class.
     */
    @Override
    public final Words2ZTrackHelper get()
    {
        return provideInstance(applicationProvider,
                configManagerProvider,
                trackManagerProvider,
                authSessionManagerProvider,
                exceptionLoggerProvider);
    }

    /**
     * Providers are read in constructor order: application, config, track manager, auth session,
     * exception logger.
     */
    public static Words2ZTrackHelper provideInstance(Provider<Words2Application> applicationProvider,
        Provider<ConfigManager> configManagerProvider,
        Provider<ZTrackManager> trackManagerProvider,
        Provider<AuthSessionManager> authSessionManagerProvider,
        Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        return new Words2ZTrackHelper(applicationProvider.get(),
                configManagerProvider.get(),
                trackManagerProvider.get(),
                authSessionManagerProvider.get(),
                exceptionLoggerProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get is called.
     */
    public static Words2ZTrackHelper_Factory create(Provider<Words2Application> applicationProvider,
            Provider<ConfigManager> configManagerProvider,
            Provider<ZTrackManager> trackManagerProvider,
            Provider<AuthSessionManager> authSessionManagerProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider)
    {
        return new Words2ZTrackHelper_Factory(applicationProvider,
                configManagerProvider,
                trackManagerProvider,
                authSessionManagerProvider,
                exceptionLoggerProvider);
    }

    /**
     * Builds without providers, for callers that already hold the five dependencies.
     */
    public static Words2ZTrackHelper newWords2ZTrackHelper(Words2Application application,
            ConfigManager configManager,
            ZTrackManager trackManager,
            AuthSessionManager authSessionManager,
            ExceptionLogger exceptionLogger)
    {
        return new Words2ZTrackHelper(application, configManager, trackManager, authSessionManager, exceptionLogger);
    }
}
