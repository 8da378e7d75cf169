/*
 * Builds ChallengeSerializer instances from three providers, one for each constructor argument.
 * The providers are stored once and read again on each get call, so every call creates a new
 * serializer from whatever each provider returns at that moment.
 */
package com.meldelix.wfframework.challenge.serialization;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.wfframework.debuggingtools.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSerializer_Factory implements Factory<ChallengeSerializer> {
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public ChallengeSerializer_Factory(Provider<Gson> gsonProvider, 
      Provider<ExceptionLogger> exceptionLoggerProvider, 
      Provider<BadgeRepository> badgeRepositoryProvider) {
    // assert runs only when Java assertions are enabled; otherwise a null provider is stored and
    // fails later in get.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert exceptionLoggerProvider != null;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    assert badgeRepositoryProvider != null;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public ChallengeSerializer get() {
    return new ChallengeSerializer(gsonProvider.get(), exceptionLoggerProvider.get(), badgeRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<ChallengeSerializer> create(Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BadgeRepository> badgeRepositoryProvider) {
    return new ChallengeSerializer_Factory(gsonProvider, exceptionLoggerProvider, badgeRepositoryProvider);
  }
}
