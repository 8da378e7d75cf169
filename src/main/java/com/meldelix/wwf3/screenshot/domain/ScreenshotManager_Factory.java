/*
 * Builds ScreenshotManager instances for the dagger injection graph. It keeps one Provider for
 * each of the eight constructor arguments; get and provideInstance resolve each provider at call
 * time and pass the values to the constructor in its parameter order, while newScreenshotManager
 * takes ready values directly. No instance is cached here, so every get call constructs a new
 * ScreenshotManager, and none of these paths call initialize on the result.
 */
package com.meldelix.wwf3.screenshot.domain;

import com.meldelix.words2.screenshot.domain.ScreenshotSharingListener;
import com.meldelix.words2.screenshot.domain.Screenshot2DebugMailListener;
import android.content.Context;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotManager_Factory implements Factory<ScreenshotManager> {
  /**
   * Providers are stored unresolved, so no dependency is created until get or provideInstance
   * runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Screenshot2DebugMailListener> debugMailListenerProvider;

  private final Provider<ScreenshotSharingListener> sharingListenerProvider;

  private final Provider<ScreenshotSharingEOSConfig> sharingConfigProvider;

  private final Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ScreenshotManager_Factory(Provider<Context> contextProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Screenshot2DebugMailListener> debugMailListenerProvider, Provider<ScreenshotSharingListener> sharingListenerProvider, Provider<ScreenshotSharingEOSConfig> sharingConfigProvider, Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMailListenerProvider = debugMailListenerProvider;
    this.sharingListenerProvider = sharingListenerProvider;
    this.sharingConfigProvider = sharingConfigProvider;
    this.permissionNavigatorFactoryProvider = permissionNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Each call resolves all eight providers again, so the result depends on what those providers
   * return at that moment.
   */
  @Override
  public ScreenshotManager get() {
    return provideInstance(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, sharingConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }

  /**
   * Arguments go to the constructor in its order: context, feature manager, debug mail listener,
   * sharing listener, sharing config, navigator factory, application, exception logger.
   */
  public static ScreenshotManager provideInstance(Provider<Context> contextProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Screenshot2DebugMailListener> debugMailListenerProvider, Provider<ScreenshotSharingListener> sharingListenerProvider, Provider<ScreenshotSharingEOSConfig> sharingConfigProvider, Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ScreenshotManager(contextProvider.get(), featureManagerProvider.get(), debugMailListenerProvider.get(), sharingListenerProvider.get(), sharingConfigProvider.get(), permissionNavigatorFactoryProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static entry point that wraps the given providers without resolving any of them.
   */
  public static ScreenshotManager_Factory create(Provider<Context> contextProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Screenshot2DebugMailListener> debugMailListenerProvider, Provider<ScreenshotSharingListener> sharingListenerProvider, Provider<ScreenshotSharingEOSConfig> sharingConfigProvider, Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ScreenshotManager_Factory(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, sharingConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }

  /**
   * Skips providers for callers that already hold every dependency; the caller still has to call
   * initialize before the manager observes anything.
   */
  public static ScreenshotManager newScreenshotManager(Context context, IFeatureManager featureManager, Screenshot2DebugMailListener debugMailListener, ScreenshotSharingListener sharingListener, ScreenshotSharingEOSConfig sharingConfig, RequestPermissionNavigatorFactory permissionNavigatorFactory, Words2Application application, ExceptionLogger exceptionLogger) {
    return new ScreenshotManager(context, featureManager, debugMailListener, sharingListener, sharingConfig, permissionNavigatorFactory, application, exceptionLogger);
  }
}
