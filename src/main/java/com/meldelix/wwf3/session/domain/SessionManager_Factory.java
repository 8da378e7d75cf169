/*
 * Supplies SessionManager to dependency injection, resolving a SessionRepository from the held
 * Provider on each get() call. The static methods let callers wrap a Provider or build from an
 * instance.
 */
package com.meldelix.wwf3.session.domain;

import com.meldelix.wwf3.session.data.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManager_Factory implements Factory<SessionManager> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public SessionManager_Factory(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Returns a new SessionManager on each call; this factory caches nothing, so one shared instance
   * relies on scoping outside it.
   */
  @Override
  public SessionManager get() {
    return provideInstance(sessionRepositoryProvider);
  }

  public static SessionManager provideInstance(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionManager(sessionRepositoryProvider.get());
  }

  public static SessionManager_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new SessionManager_Factory(sessionRepositoryProvider);
  }

  public static SessionManager newSessionManager(SessionRepository sessionRepository) {
    return new SessionManager(sessionRepository);
  }
}
