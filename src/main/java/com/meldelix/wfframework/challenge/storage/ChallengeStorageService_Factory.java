/*
 * Builds ChallengeStorageService instances for Dagger from five providers, one per constructor
 * argument. The providers are fixed when the factory is created. Each get() call asks every
 * provider for its current value, in constructor-argument order, and returns a brand-new service.
 * get() itself never caches, so one get() call means one new service.
 */
package com.meldelix.wfframework.challenge.storage;

import android.content.SharedPreferences;

import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeIntervalRewardDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeStorageService_Factory implements Factory<ChallengeStorageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ChallengeDatabaseStorage> challengeDatabaseProvider;
  private final Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseProvider;
  private final Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseProvider;
  private final Provider<ChallengeIntervalRewardDatabaseStorage>
      challengeIntervalRewardDatabaseProvider;

  public ChallengeStorageService_Factory(
      Provider<SharedPreferences> newSharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> newChallengeDatabaseProvider,
      Provider<ChallengeGoalDatabaseStorage> newChallengeGoalDatabaseProvider,
      Provider<ChallengeRewardDatabaseStorage> newChallengeRewardDatabaseProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage>
          newChallengeIntervalRewardDatabaseProvider) {
    // These null checks run only when the JVM has assertions enabled. With them off, a null
    // provider is stored and fails later with a NullPointerException in get().
    assert newSharedPreferencesProvider != null;
    sharedPreferencesProvider = newSharedPreferencesProvider;
    assert newChallengeDatabaseProvider != null;
    challengeDatabaseProvider = newChallengeDatabaseProvider;
    assert newChallengeGoalDatabaseProvider != null;
    challengeGoalDatabaseProvider = newChallengeGoalDatabaseProvider;
    assert newChallengeRewardDatabaseProvider != null;
    challengeRewardDatabaseProvider = newChallengeRewardDatabaseProvider;
    assert newChallengeIntervalRewardDatabaseProvider != null;
    challengeIntervalRewardDatabaseProvider = newChallengeIntervalRewardDatabaseProvider;
  }

  @Override
  public ChallengeStorageService get() {
    // Each call constructs a new service, so the status mode is read from preferences again in its
    // constructor every time.
    return new ChallengeStorageService(
        sharedPreferencesProvider.get(),
        challengeDatabaseProvider.get(),
        challengeGoalDatabaseProvider.get(),
        challengeRewardDatabaseProvider.get(),
        challengeIntervalRewardDatabaseProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor, returning the factory typed as
   * Factory<ChallengeStorageService>.
   */
  public static Factory<ChallengeStorageService> create(
      Provider<SharedPreferences> newSharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> newChallengeDatabaseProvider,
      Provider<ChallengeGoalDatabaseStorage> newChallengeGoalDatabaseProvider,
      Provider<ChallengeRewardDatabaseStorage> newChallengeRewardDatabaseProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage>
          newChallengeIntervalRewardDatabaseProvider) {
    return new ChallengeStorageService_Factory(
        newSharedPreferencesProvider,
        newChallengeDatabaseProvider,
        newChallengeGoalDatabaseProvider,
        newChallengeRewardDatabaseProvider,
        newChallengeIntervalRewardDatabaseProvider);
  }
}
