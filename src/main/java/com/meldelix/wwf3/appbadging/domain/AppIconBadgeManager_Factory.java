/*
 * Dagger factory that builds a new AppIconBadgeManager each time get or provideInstance runs,
 * taking the context from the provider at that moment. The static create and
 * newAppIconBadgeManager helpers let callers build the factory or the manager without an instance
 * of this class.
 */
package com.meldelix.wwf3.appbadging.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppIconBadgeManager_Factory implements Factory<AppIconBadgeManager> {
  private final Provider<Context> contextProvider;

  public AppIconBadgeManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppIconBadgeManager get() {
    return provideInstance(contextProvider);
  }

  public static AppIconBadgeManager provideInstance(Provider<Context> contextProvider) {
    return new AppIconBadgeManager(contextProvider.get());
  }

  public static AppIconBadgeManager_Factory create(Provider<Context> contextProvider) {
    return new AppIconBadgeManager_Factory(contextProvider);
  }

  public static AppIconBadgeManager newAppIconBadgeManager(Context applicationContext) {
    return new AppIconBadgeManager(applicationContext);
  }
}
