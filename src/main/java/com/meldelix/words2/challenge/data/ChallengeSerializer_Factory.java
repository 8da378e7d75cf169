/*
 * Builds ChallengeSerializer objects for Dagger from a Gson instance, an ExceptionLogger and a
 * BadgeRepository.
 */
package com.meldelix.words2.challenge.data;

import com.google.gson.Gson;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChallengeSerializer_Factory implements Factory<ChallengeSerializer> {
  private final Provider<Gson> gsonProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public ChallengeSerializer_Factory(Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BadgeRepository> badgeRepositoryProvider) {
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public ChallengeSerializer get() {
    // The providers are read in constructor order on every call, giving a new serializer each
    // time. The three types differ, so swapped arguments would not compile.
    return new ChallengeSerializer(gsonProvider.get(), exceptionLoggerProvider.get(), badgeRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly with the three providers.
   */
  public static Factory<ChallengeSerializer> create(Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<BadgeRepository> badgeRepositoryProvider) {
    return new ChallengeSerializer_Factory(gsonProvider, exceptionLoggerProvider, badgeRepositoryProvider);
  }
}
