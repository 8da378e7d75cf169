package com.meldelix.words2.achievements.data;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.achievements.data.responses.AchievementLevels;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Actions;

/**
 * Achievement definitions, the user's progress (XP and level), the levels and the achievement
 * flags, kept in shared preferences; fetches go to the achievements calls of the server.
 * Each instance counts one cold launch, the repository being made once per process.
 */
@Singleton
public class AchievementsRepository {

  private static final String KEY_DEFINITIONS = "achievements_definitions";
  private static final String KEY_DEFINITIONS_LAST_FETCH = "achievements_definitions_last_fetch_time";
  private static final String KEY_PROGRESS = "achievements_progress";
  private static final String KEY_PROGRESS_LAST_FETCH = "achievements_progress_last_fetch_time";
  private static final String KEY_XP = "achievements_user_xp";
  private static final String KEY_LEVEL = "achievements_user_level";
  private static final String KEY_LEVELS = "achievements_levels";
  private static final String KEY_LEVELS_LAST_FETCH = "achievements_levels_last_fetch_time";
  private static final String KEY_COMPLETED_FTUE_SEEN = "achievements_completed_ftue_seen";
  private static final String KEY_LIST_FTUE_SEEN = "achievements_list_ftue_seen";
  private static final String KEY_FTUE_SEEN = "achievements_ftue_seen";
  private static final String KEY_GAMESLIST_FTUE_BADGE = "achievements_show_gameslist_ftue_badge";
  private static final String KEY_FIRST_SECOND_OF_THE_DAY = "achievements_first_second_of_the_day";
  private static final String KEY_COMPLETE_DIALOG_SEEN_TODAY = "achievements_complete_dialog_seen_today";
  private static final String KEY_COLD_LAUNCHES = "achievements_cold_launch_count";

  private final WFAchievementsProvider provider;
  private final SharedPreferences preferences;
  private final Scheduler fetchScheduler;
  private final Gson gson = new Gson();
  /** Levels by id, read from the preferences on first use. */
  private Map<Long, AchievementLevelsDatabaseModel> levels;

  @Inject
  public AchievementsRepository(WFAchievementsProvider provider,
                                SharedPreferences preferences,
                                @Named("scheduler_subscriber") Scheduler fetchScheduler) {
    this.provider = provider;
    this.preferences = preferences;
    this.fetchScheduler = fetchScheduler;
    preferences.edit().putInt(KEY_COLD_LAUNCHES, preferences.getInt(KEY_COLD_LAUNCHES, 0) + 1).apply();
  }

  // ---- fetches ----

  /** Fetches the definitions in the background; the fetch time is kept once they arrive. */
  public void fetchAchievementDefinitions() {
    provider.fetchAchievementDefinitions()
        .subscribeOn(fetchScheduler)
        .subscribe(this::onDefinitionsFetched, Actions.empty());
  }

  private void onDefinitionsFetched(AchievementsResponse response) {
    preferences.edit()
        .putString(KEY_DEFINITIONS, gson.toJson(response.achievements()))
        .putLong(KEY_DEFINITIONS_LAST_FETCH, System.currentTimeMillis())
        .apply();
  }

  /**
   * Fetches the user's progress in the background, keeps the XP and level it carries and hands it
   * to the React Native bridge.
   */
  public void fetchAchievementProgress() {
    provider.fetchAchievementProgress()
        .subscribeOn(fetchScheduler)
        .subscribe(this::onProgressFetched, Actions.empty());
  }

  private void onProgressFetched(AchievementsResponse response) {
    preferences.edit()
        .putString(KEY_PROGRESS, gson.toJson(response.achievements()))
        .putLong(KEY_XP, response.xp())
        .putLong(KEY_LEVEL, response.level())
        .apply();
    W2ComponentProvider.get().provideAchievementsRNBridge().onFetchAchievementProgress(response);
  }

  /** The levels are kept, with their fetch time, as they pass. */
  public Observable<AchievementLevels> fetchAchievementLevels() {
    return provider.fetchAchievementLevels().doOnNext(this::saveLevels);
  }

  private synchronized void saveLevels(AchievementLevels fetched) {
    levels = new TreeMap<>();
    for (AchievementLevelsDatabaseModel level : fetched.levels()) {
      levels.put(level.id(), level);
    }
    preferences.edit()
        .putString(KEY_LEVELS, gson.toJson(fetched))
        .putLong(KEY_LEVELS_LAST_FETCH, System.currentTimeMillis())
        .apply();
  }

  private synchronized Map<Long, AchievementLevelsDatabaseModel> getLevels() {
    if (levels == null) {
      levels = new TreeMap<>();
      AchievementLevels stored = gson.fromJson(preferences.getString(KEY_LEVELS, "{}"), AchievementLevels.class);
      for (AchievementLevelsDatabaseModel level : stored.levels()) {
        levels.put(level.id(), level);
      }
    }
    return levels;
  }

  /** Emits the level with this id, or nothing when no such level is kept. */
  public Observable<AchievementLevelsDatabaseModel> getAchievementLevel(final long levelId) {
    return Observable.defer(() -> {
      AchievementLevelsDatabaseModel level = getLevels().get(levelId);
      return level == null ? Observable.<AchievementLevelsDatabaseModel>empty() : Observable.just(level);
    });
  }

  /**
   * The achievements with their tiers from the last progress answer, else from the last
   * definitions; empty before either was fetched.
   */
  public JsonArray getAchievements() {
    String stored = preferences.getString(KEY_PROGRESS, preferences.getString(KEY_DEFINITIONS, "[]"));
    return gson.fromJson(stored, JsonArray.class);
  }

  // ---- fetch times ----

  public long getAchievementsDefinitionLastFetchTime() {
    return preferences.getLong(KEY_DEFINITIONS_LAST_FETCH, 0L);
  }

  public long getLevelLastFetchTime() {
    return preferences.getLong(KEY_LEVELS_LAST_FETCH, 0L);
  }

  public void setAchievementsProgressLastFetchTime(long time) {
    preferences.edit().putLong(KEY_PROGRESS_LAST_FETCH, time).apply();
  }

  /** Progress is due once per fetch of the definitions: when it is older than they are. */
  public boolean shouldFetchAchievementsProgress() {
    return preferences.getLong(KEY_PROGRESS_LAST_FETCH, 0L) < getAchievementsDefinitionLastFetchTime();
  }

  public boolean hasColdLaunchedMoreThanTwice() {
    return preferences.getInt(KEY_COLD_LAUNCHES, 0) > 2;
  }

  // ---- the user's progress ----

  public long getUserXp() {
    return preferences.getLong(KEY_XP, 0L);
  }

  /** The level the user is in; 1 until progress was fetched. */
  public long getUserLevel() {
    return preferences.getLong(KEY_LEVEL, 1L);
  }

  // ---- flags ----

  public boolean getAchievementsCompletedFTUESeen() {
    return preferences.getBoolean(KEY_COMPLETED_FTUE_SEEN, false);
  }

  public void setAchievementsCompletedFTUESeen(boolean seen) {
    preferences.edit().putBoolean(KEY_COMPLETED_FTUE_SEEN, seen).apply();
  }

  public boolean getHasSeenAchievementsListFtue() {
    return preferences.getBoolean(KEY_LIST_FTUE_SEEN, false);
  }

  public void setHasSeenAchievementsListFtue(boolean seen) {
    preferences.edit().putBoolean(KEY_LIST_FTUE_SEEN, seen).apply();
  }

  public boolean getHasSeenAchievementsFtue() {
    return preferences.getBoolean(KEY_FTUE_SEEN, false);
  }

  public void setHasSeenAchievementsFtue(boolean seen) {
    preferences.edit().putBoolean(KEY_FTUE_SEEN, seen).apply();
  }

  public boolean getShowGameslistFtueBadge() {
    return preferences.getBoolean(KEY_GAMESLIST_FTUE_BADGE, false);
  }

  public void setShowGameslistFtueBadge(boolean value) {
    preferences.edit().putBoolean(KEY_GAMESLIST_FTUE_BADGE, value).apply();
  }

  public long getFirstSecondOfTheDay() {
    return preferences.getLong(KEY_FIRST_SECOND_OF_THE_DAY, 0L);
  }

  public void setFirstSecondOfTheDay(long time) {
    preferences.edit().putLong(KEY_FIRST_SECOND_OF_THE_DAY, time).apply();
  }

  public int getAchievementCompleteDialogSeenToday() {
    return preferences.getInt(KEY_COMPLETE_DIALOG_SEEN_TODAY, 0);
  }

  public void setAchievementCompleteDialogSeenToday(int count) {
    preferences.edit().putInt(KEY_COMPLETE_DIALOG_SEEN_TODAY, count).apply();
  }

  /** Drops what belongs to the signed-in user; the cold launch count is the device's and stays. */
  public synchronized void clearData() {
    int coldLaunches = preferences.getInt(KEY_COLD_LAUNCHES, 0);
    SharedPreferences.Editor editor = preferences.edit();
    for (String key : preferences.getAll().keySet()) {
      if (key.startsWith("achievements_")) {
        editor.remove(key);
      }
    }
    editor.putInt(KEY_COLD_LAUNCHES, coldLaunches).apply();
    levels = null;
  }
}
