/*
 * Finds one achievement by id in the JSON array the repository keeps and turns its tier objects
 * into Tier values. Because of defer, the repository is read on each subscription rather than when
 * the Observable is built. The first achievement whose "id" matches ends the search. A match
 * without a "tiers" key emits an empty list.
 */
package com.meldelix.words2.achievements.domain;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits the tiers of the achievement with the given id, in the order kept, with the user's
 * progress when progress was fetched; nothing when no such achievement is kept.
 */
public class GetAchievementWithTiersUseCase extends UseCase<List<Tier>, Long> {

  private final AchievementsRepository repository;

  @Inject
  public GetAchievementWithTiersUseCase(final AchievementsRepository repository,
      final MemoryLeakMonitor memoryLeakMonitor,
      final @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      final @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.repository = repository;
  }

  @Override
  public Observable<List<Tier>> buildUseCaseObservable(final Long achievementId) {
    return Observable.defer(() -> {
      // Each entry must be a JSON object, or getAsJsonObject throws. Entries without an "id" are
      // skipped.
      for (JsonElement element : repository.getAchievements()) {
        JsonObject achievement = element.getAsJsonObject();
        // The comparison uses the long value, so an "id" of 42 matches an argument of 42L.
        if (achievement.has("id") && achievement.get("id").getAsLong() == achievementId) {
          List<Tier> tiers = new ArrayList<>();
          if (achievement.has("tiers")) {
            for (JsonElement tier : achievement.getAsJsonArray("tiers")) {
              tiers.add(toTier(tier.getAsJsonObject()));
            }
          }
          return Observable.just(tiers);
        }
      }
      return Observable.empty();
    });
  }

  /**
   * "index" and "target_score" are required: a tier missing either throws when it is read. Each
   * other field becomes null when absent or JSON null. For example, a tier without "completed_at"
   * gives a null completedAt.
   */
  private static Tier toTier(JsonObject o) {
    return Tier.builder()
        .index(o.get("index").getAsInt())
        .targetScore(o.get("target_score").getAsInt())
        .title(has(o, "title") ? o.get("title").getAsString() : null)
        .hidden(has(o, "hidden") ? o.get("hidden").getAsBoolean() : null)
        .cumulativeTargetScore(has(o, "cumulative_target_score") ? o.get("cumulative_target_score").getAsInt() : null)
        .currentScore(has(o, "current_score") ? o.get("current_score").getAsInt() : null)
        .completedAt(has(o, "completed_at") ? o.get("completed_at").getAsString() : null)
        .xpGranted(has(o, "xp_granted") ? o.get("xp_granted").getAsInt() : null)
        .build();
  }

  /**
   * The key must be present and not JSON null. So {"title": null} counts as absent.
   */
  private static boolean has(JsonObject o, String key) {
    return o.has(key) && !o.get(key).isJsonNull();
  }
}
