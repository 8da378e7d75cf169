/*
 * Builds ChallengeRepository objects for Dagger's Factory interface. The constructor, reached
 * through the static create method, stores one Provider per repository dependency. Each get() call
 * then asks every provider for a fresh value and passes them straight into ChallengeRepository's
 * constructor in a fixed order. The factory keeps no other state and caches nothing, so every
 * get() yields a new repository and triggers all thirteen provider lookups.
 */
package com.meldelix.words2.challenge.data;


import com.meldelix.words2.challenge.data.ChallengeProvider;
import com.meldelix.words2.badge.data.BadgeRepository;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wwf3.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
  private final Provider<ChallengeProvider> challengeProvider;

  private final Provider<ChallengeSerializer> challengeSerializerProvider;

  private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

  /**
   * Supplies a bare String, so only its position in the argument lists ties it to the repository's
   * source parameter; its type alone cannot tell it apart from any other String binding.
   */
  private final Provider<String> challengeSourceToSendProvider;

  /**
   * Boxed here but unboxed with intValue() in get(), so a null from this provider makes get()
   * throw NullPointerException instead of passing a value on.
   */
  private final Provider<Integer> challengeTimeToWaitForSuccessProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider;

  /**
   * This and the next two providers share the type List<String>, so only their order in the
   * constructor, in create and in get() keeps them apart; swapping two would still compile but
   * pass the wrong list.
   */
  private final Provider<List<String>> personalChallengeTypesProvider;

  private final Provider<List<String>> eosPersonalChallengeTypesProvider;

  private final Provider<List<String>> allPersonalChallengeTypesProvider;

  /**
   * Only stores the providers; none is called until get(), so building the factory never creates a
   * dependency.
   */
  public ChallengeRepository_Factory(Provider<ChallengeProvider> challengeProvider,
      Provider<ChallengeSerializer> challengeSerializerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<String> challengeSourceToSendProvider,
      Provider<Integer> challengeTimeToWaitForSuccessProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
      Provider<List<String>> personalChallengeTypesProvider,
      Provider<List<String>> eosPersonalChallengeTypesProvider,
      Provider<List<String>> allPersonalChallengeTypesProvider) {
    this.challengeProvider = challengeProvider;
    this.challengeSerializerProvider = challengeSerializerProvider;
    this.challengeStorageServiceProvider = challengeStorageServiceProvider;
    this.challengeSourceToSendProvider = challengeSourceToSendProvider;
    this.challengeTimeToWaitForSuccessProvider = challengeTimeToWaitForSuccessProvider;
    this.eventBusProvider = eventBusProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.personalChallengeEOSConfigProvider = personalChallengeEOSConfigProvider;
    this.personalChallengeTypesProvider = personalChallengeTypesProvider;
    this.eosPersonalChallengeTypesProvider = eosPersonalChallengeTypesProvider;
    this.allPersonalChallengeTypesProvider = allPersonalChallengeTypesProvider;
  }

  @Override
  public final ChallengeRepository get() {
    // Arguments must follow ChallengeRepository's parameter order exactly, above all for the three
    // List<String> values and the single String; each call creates a separate repository.
    return new ChallengeRepository(challengeProvider.get(), challengeSerializerProvider.get(), challengeStorageServiceProvider.get(), challengeSourceToSendProvider.get(), challengeTimeToWaitForSuccessProvider.get().intValue(), eventBusProvider.get(), badgeRepositoryProvider.get(), serverTimeProvider.get(), exceptionLoggerProvider.get(), personalChallengeEOSConfigProvider.get(), personalChallengeTypesProvider.get(), eosPersonalChallengeTypesProvider.get(), allPersonalChallengeTypesProvider.get());
  }

  /**
   * Gives the same result as the constructor but returns the Factory interface type, so callers
   * depend only on get().
   */
  public static Factory<ChallengeRepository> create(Provider<ChallengeProvider> challengeProvider,
      Provider<ChallengeSerializer> challengeSerializerProvider,
      Provider<ChallengeStorageService> challengeStorageServiceProvider,
      Provider<String> challengeSourceToSendProvider,
      Provider<Integer> challengeTimeToWaitForSuccessProvider,
      Provider<EventBus> eventBusProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<PersonalChallengeEOSConfig> personalChallengeEOSConfigProvider,
      Provider<List<String>> personalChallengeTypesProvider,
      Provider<List<String>> eosPersonalChallengeTypesProvider,
      Provider<List<String>> allPersonalChallengeTypesProvider) {
    return new ChallengeRepository_Factory(challengeProvider, challengeSerializerProvider, challengeStorageServiceProvider, challengeSourceToSendProvider, challengeTimeToWaitForSuccessProvider, eventBusProvider, badgeRepositoryProvider, serverTimeProvider, exceptionLoggerProvider, personalChallengeEOSConfigProvider, personalChallengeTypesProvider, eosPersonalChallengeTypesProvider, allPersonalChallengeTypesProvider);
  }
}
