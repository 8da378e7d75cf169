/*
 * Builds SessionRepository for dependency injection. get() pulls a SessionProvider from the held
 * Provider and constructs a repository; the static methods let callers wrap a Provider or build
 * directly from an instance.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.words2.session.data.SessionProvider;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepository_Factory implements Factory<SessionRepository> {
  private final Provider<SessionProvider> sessionProviderProvider;

  public SessionRepository_Factory(Provider<SessionProvider> sessionProviderProvider) {
    this.sessionProviderProvider = sessionProviderProvider;
  }

  /**
   * Nothing is cached here: each call asks the provider again and returns a fresh repository, so
   * one shared instance must come from scoping outside this factory.
   */
  @Override
  public SessionRepository get() {
    return provideInstance(sessionProviderProvider);
  }

  public static SessionRepository provideInstance(
      Provider<SessionProvider> sessionProviderProvider) {
    return new SessionRepository(sessionProviderProvider.get());
  }

  public static SessionRepository_Factory create(
      Provider<SessionProvider> sessionProviderProvider) {
    return new SessionRepository_Factory(sessionProviderProvider);
  }

  public static SessionRepository newSessionRepository(SessionProvider sessionProvider) {
    return new SessionRepository(sessionProvider);
  }
}
