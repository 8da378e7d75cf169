/*
 * Dependency-injection members injector that fills the challenge manager, storage service and
 * exception logger fields of a challenges bridge from its providers. injectMembers pulls one value
 * from each provider and hands it to a static setter that writes the field directly.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words2.challenge.data.ChallengeStorageService;
import com.meldelix.words2.challenge.domain.ChallengeManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNChallengesBridge_MembersInjector implements MembersInjector<RNChallengesBridge> {
  private final Provider<ChallengeManager> challengeManagerProvider;

  private final Provider<ChallengeStorageService> challengeStorageServiceProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public RNChallengesBridge_MembersInjector(Provider<ChallengeManager> challengeManagerProvider, Provider<ChallengeStorageService> challengeStorageServiceProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.challengeManagerProvider = challengeManagerProvider;
    this.challengeStorageServiceProvider = challengeStorageServiceProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<RNChallengesBridge> create(Provider<ChallengeManager> challengeManagerProvider, Provider<ChallengeStorageService> challengeStorageServiceProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new RNChallengesBridge_MembersInjector(challengeManagerProvider, challengeStorageServiceProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(RNChallengesBridge instance) {
    // Each provider is asked again on every injectMembers call, so whether instances are shared
    // depends on how the providers are scoped.
    injectMChallengeManager(instance, challengeManagerProvider.get());
    injectMChallengeStorageService(instance, challengeStorageServiceProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Static, so an instance can be given a single dependency without a full injector; it assigns
   * the field directly, which requires the field to stay package-private in this package.
   */
  public static void injectMChallengeManager(RNChallengesBridge instance, ChallengeManager mChallengeManager) {
    instance.mChallengeManager = mChallengeManager;
  }

  public static void injectMChallengeStorageService(RNChallengesBridge instance, ChallengeStorageService mChallengeStorageService) {
    instance.mChallengeStorageService = mChallengeStorageService;
  }

  /**
   * Like the other setters, this breaks if the bridge field is renamed or made private.
   */
  public static void injectMExceptionLogger(RNChallengesBridge instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }
}
