/*
 * Counts completed tiers across every achievement the repository keeps. Because of defer, the JSON
 * is read on each subscription. Achievements whose "tiers" is missing or not an array are skipped.
 * Example: one achievement with tiers [{"completed_at": "a string"}, {"completed_at": null}] and
 * one with no "tiers" gives 1.
 */
package com.meldelix.words2.achievements.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits how many achievement tiers the user has completed: those with a "completed_at" in the
 * last progress kept.
 */
public class GetNumCompletedAchievementTiersUseCase extends UseCase<Long, Void> {

  private final AchievementsRepository repository;

  @Inject
  public GetNumCompletedAchievementTiersUseCase(final AchievementsRepository repository,
      final MemoryLeakMonitor memoryLeakMonitor,
      final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.repository = repository;
  }

  @Override
  public Observable<Long> buildUseCaseObservable(Void input) {
    return Observable.defer(() -> {
      // With no achievements, or none with a completed tier, 0 is emitted.
      long completed = 0;
      for (JsonElement achievement : repository.getAchievements()) {
        JsonElement tiers = achievement.getAsJsonObject().get("tiers");
        if (tiers == null || !tiers.isJsonArray()) {
          continue;
        }
        for (JsonElement tier : tiers.getAsJsonArray()) {
          // Each tier is cast to JsonObject. A missing key and an explicit JSON null both count as
          // not completed.
          JsonElement completedAt = ((JsonObject) tier).get("completed_at");
          if (completedAt != null && !completedAt.isJsonNull()) {
            completed++;
          }
        }
      }
      return Observable.just(completed);
    });
  }
}
