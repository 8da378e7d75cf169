/*
 * Dagger factory that builds LocalStorage from nine providers, one per constructor parameter. The
 * providers are stored when the factory is created and are queried only when get runs.
 * provideInstance then passes their values to the constructor in its declared order. Each call to
 * get builds a new LocalStorage, which opens its database, so keeping a single instance for the
 * @Singleton scope is left to whatever holds this factory.
 */
package com.meldelix.wwf3.base.localstorage;

import android.content.Context;

import com.meldelix.toybox.utils.IDatabaseStats;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;

  /**
   * The two String providers, and the two Integer providers, differ only by position. Swapping one
   * pair would still compile and would pass the wrong value.
   */
  private final Provider<String> databaseHandlerProvider;

  private final Provider<String> databaseNameProvider;

  private final Provider<Integer> databaseVersionProvider;

  private final Provider<Integer> trackerReportModeProvider;

  private final Provider<Boolean> debugModeProvider;

  private final Provider<IDatabaseStats> databaseStatsProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public LocalStorage_Factory(Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider, Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider, Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider, Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.contextProvider = contextProvider;
    this.databaseHandlerProvider = databaseHandlerProvider;
    this.databaseNameProvider = databaseNameProvider;
    this.databaseVersionProvider = databaseVersionProvider;
    this.trackerReportModeProvider = trackerReportModeProvider;
    this.debugModeProvider = debugModeProvider;
    this.databaseStatsProvider = databaseStatsProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.configManagerProvider = configManagerProvider;
  }

  @Override
  public final LocalStorage get() {
    // get reads every provider anew on each call, so nothing here is cached between calls.
    return provideInstance(contextProvider, databaseHandlerProvider, databaseNameProvider, databaseVersionProvider, trackerReportModeProvider, debugModeProvider, databaseStatsProvider, exceptionLoggerProvider, configManagerProvider);
  }

  public static LocalStorage provideInstance(Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider, Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider, Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider, Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // The Integer and Boolean values are unboxed into the constructor's int and boolean
    // parameters. A provider that returns null therefore throws NullPointerException here.
    return new LocalStorage(contextProvider.get(), databaseHandlerProvider.get(), databaseNameProvider.get(), databaseVersionProvider.get(), trackerReportModeProvider.get(), debugModeProvider.get(), databaseStatsProvider.get(), exceptionLoggerProvider.get(), configManagerProvider.get());
  }

  public static LocalStorage_Factory create(Provider<Context> contextProvider,
      Provider<String> databaseHandlerProvider, Provider<String> databaseNameProvider,
      Provider<Integer> databaseVersionProvider, Provider<Integer> trackerReportModeProvider,
      Provider<Boolean> debugModeProvider, Provider<IDatabaseStats> databaseStatsProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Only stores the providers, so no LocalStorage is built and no database is opened until get
    // is called.
    return new LocalStorage_Factory(contextProvider, databaseHandlerProvider, databaseNameProvider, databaseVersionProvider, trackerReportModeProvider, debugModeProvider, databaseStatsProvider, exceptionLoggerProvider, configManagerProvider);
  }

  public static LocalStorage newLocalStorage(Context context, String databaseHandler,
      String databaseName, int databaseVersion, int databaseTrackerMode, boolean debugMode,
      IDatabaseStats databaseStats, ExceptionLogger exceptionLogger, ConfigManager configManager) {
    // Takes ready values instead of providers, then calls the same constructor with the same
    // argument order.
    return new LocalStorage(context, databaseHandler, databaseName, databaseVersion, databaseTrackerMode, debugMode, databaseStats, exceptionLogger, configManager);
  }
}
