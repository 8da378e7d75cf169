/*
 * Supplies ScreenshotManager instances for Dagger. The eight providers are stored at construction
 * and read only when get() runs, one get() on each, in the order of the ScreenshotManager
 * constructor parameters. Nothing is cached, so each call yields a new manager wired to whatever
 * each provider hands back at that moment. create() is the static entry point that wraps the
 * providers in a new factory.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.wwf3.permissions.ui.RequestPermissionNavigatorFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenshotManager_Factory implements Factory<ScreenshotManager> {
  private final Provider<Context> contextProvider;
  private final Provider<IFeatureManager> featureManagerProvider;
  /**
   * The debug mail listener and the sharing listener come from separate providers and reach
   * ScreenshotManager as separate arguments, third and fourth.
   */
  private final Provider<Screenshot2DebugMailListener> debugMailListenerProvider;
  private final Provider<ScreenshotSharingListener> sharingListenerProvider;
  private final Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider;
  private final Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider;
  private final Provider<Words2Application> applicationProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Only stores the providers; none is called here, so no dependency is created until get().
   */
  public ScreenshotManager_Factory(Provider<Context> contextProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Screenshot2DebugMailListener> debugMailListenerProvider, Provider<ScreenshotSharingListener> sharingListenerProvider, Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider, Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMailListenerProvider = debugMailListenerProvider;
    this.sharingListenerProvider = sharingListenerProvider;
    this.sharingEOSConfigProvider = sharingEOSConfigProvider;
    this.permissionNavigatorFactoryProvider = permissionNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Each provider is called once per get(), so an unscoped provider yields a new dependency for
    // every manager built.
    return new ScreenshotManager(contextProvider.get(), featureManagerProvider.get(), debugMailListenerProvider.get(), sharingListenerProvider.get(), sharingEOSConfigProvider.get(), permissionNavigatorFactoryProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Static shortcut that takes the same eight providers in the same order as the constructor and
   * returns the factory typed as Factory<ScreenshotManager>.
   */
  public static Factory<ScreenshotManager> create(Provider<Context> contextProvider, Provider<IFeatureManager> featureManagerProvider, Provider<Screenshot2DebugMailListener> debugMailListenerProvider, Provider<ScreenshotSharingListener> sharingListenerProvider, Provider<ScreenshotSharingEOSConfig> sharingEOSConfigProvider, Provider<RequestPermissionNavigatorFactory> permissionNavigatorFactoryProvider, Provider<Words2Application> applicationProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new ScreenshotManager_Factory(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, sharingEOSConfigProvider, permissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }
}
