/*
 * Factory for AuthSessionManager: create always returns the one shared INSTANCE, while get(),
 * provideInstance and newAuthSessionManager each construct a new manager with no arguments.
 */
package com.meldelix.wwf3.analytics.domain;

import dagger.internal.Factory;

public final class AuthSessionManager_Factory implements Factory<AuthSessionManager> {
  private static final AuthSessionManager_Factory INSTANCE = new AuthSessionManager_Factory();

  @Override
  public AuthSessionManager get() {
    return provideInstance();
  }

  public static AuthSessionManager provideInstance() {
    return new AuthSessionManager();
  }

  public static AuthSessionManager_Factory create() {
    return INSTANCE;
  }

  public static AuthSessionManager newAuthSessionManager() {
    return new AuthSessionManager();
  }
}
