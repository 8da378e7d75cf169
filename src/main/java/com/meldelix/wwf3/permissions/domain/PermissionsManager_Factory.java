/*
 * Builds PermissionsManager instances for the injector from a provider of the application and a
 * provider of the tracking manager. get() and provideInstance fetch both values from their
 * providers at each call, while newPermissionsManager takes them directly. Every path calls the
 * constructor, so every new instance also runs the permission status report.
 */
package com.meldelix.wwf3.permissions.domain;

import android.app.Application;

import com.meldelix.wwf3.analytics.domain.ZTrackManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionsManager_Factory implements Factory<PermissionsManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<ZTrackManager> trackManagerProvider;

  public PermissionsManager_Factory(Provider<Application> applicationProvider, Provider<ZTrackManager> trackManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.trackManagerProvider = trackManagerProvider;
  }

  @Override
  public PermissionsManager get() {
    // Nothing is cached here: each call fetches from both providers and builds a new manager.
    return provideInstance(applicationProvider, trackManagerProvider);
  }

  public static PermissionsManager provideInstance(Provider<Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider) {
    return new PermissionsManager(applicationProvider.get(), trackManagerProvider.get());
  }

  public static PermissionsManager_Factory create(Provider<Application> applicationProvider,
      Provider<ZTrackManager> trackManagerProvider) {
    // Only stores the providers; neither is asked for a value until get().
    return new PermissionsManager_Factory(applicationProvider, trackManagerProvider);
  }

  public static PermissionsManager newPermissionsManager(Application application,
      ZTrackManager trackManager) {
    return new PermissionsManager(application, trackManager);
  }
}
