/*
 * Builds ChallengeStorageService objects for Dagger from shared preferences and four challenge
 * table storages. The storage types are the same ones ILocalStorage returns from
 * getChallengeStorage, getChallengeGoalStorage, getChallengeRewardStorage and
 * getChallengeIntervalRewardStorage.
 */
package com.meldelix.words2.challenge.data;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChallengeStorageService_Factory implements Factory<ChallengeStorageService> {
  private final Provider<SharedPreferences> preferencesProvider;
  /**
   * Each storage type is distinct, so the compiler rejects a provider passed in the wrong slot.
   */
  private final Provider<ChallengeDatabaseStorage> challengeStorageProvider;
  private final Provider<ChallengeGoalDatabaseStorage> goalStorageProvider;
  private final Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider;
  private final Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider;

  public ChallengeStorageService_Factory(Provider<SharedPreferences> preferencesProvider, Provider<ChallengeDatabaseStorage> challengeStorageProvider, Provider<ChallengeGoalDatabaseStorage> goalStorageProvider, Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider, Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider) {
    this.preferencesProvider = preferencesProvider;
    this.challengeStorageProvider = challengeStorageProvider;
    this.goalStorageProvider = goalStorageProvider;
    this.rewardStorageProvider = rewardStorageProvider;
    this.intervalRewardStorageProvider = intervalRewardStorageProvider;
  }

  @Override
  public ChallengeStorageService get() {
    // Each call asks all five providers again and makes a new service. The arguments follow
    // constructor order: preferences first, then the challenge, goal, reward and interval-reward
    // storages.
    return new ChallengeStorageService(preferencesProvider.get(), challengeStorageProvider.get(), goalStorageProvider.get(), rewardStorageProvider.get(), intervalRewardStorageProvider.get());
  }

  /**
   * A static equivalent of the constructor, taking the same five providers in the same order.
   */
  public static Factory<ChallengeStorageService> create(Provider<SharedPreferences> preferencesProvider, Provider<ChallengeDatabaseStorage> challengeStorageProvider, Provider<ChallengeGoalDatabaseStorage> goalStorageProvider, Provider<ChallengeRewardDatabaseStorage> rewardStorageProvider, Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardStorageProvider) {
    return new ChallengeStorageService_Factory(preferencesProvider, challengeStorageProvider, goalStorageProvider, rewardStorageProvider, intervalRewardStorageProvider);
  }
}
