/*
 * Dagger factory that creates a new AuthRepository from the current AuthProvider each time it is
 * asked, with static helpers for building it directly.
 */
package com.meldelix.wwf3.auth.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<AuthProvider> authProvider;

  public AuthRepository_Factory(Provider<AuthProvider> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public AuthRepository get() {
    return provideInstance(authProvider);
  }

  public static AuthRepository provideInstance(Provider<AuthProvider> authProvider) {
    return new AuthRepository(authProvider.get());
  }

  public static AuthRepository_Factory create(Provider<AuthProvider> authProvider) {
    return new AuthRepository_Factory(authProvider);
  }

  public static AuthRepository newAuthRepository(AuthProvider authProvider) {
    return new AuthRepository(authProvider);
  }
}
