/*
 * Answers calls from the React Native side of achievements, resolving promises with fixed values
 * and not depending on any injected state.
 */
package com.meldelix.words2.achievements.domain;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.meldelix.words2.achievements.data.responses.AchievementsResponse;

import javax.inject.Inject;

public class W2AchievementsRNBridge {

  @Inject
  public W2AchievementsRNBridge() {
  }

  /**
   * Each call resolves a new map with three constant flags: enabled false, displayLevels true,
   * reactNativeEnabled true.
   */
  public void getVariables(Promise promise) {
    WritableMap map = new WritableNativeMap();
    map.putBoolean("enabled", false);
    map.putBoolean("displayLevels", true);
    map.putBoolean("reactNativeEnabled", true);
    promise.resolve(map);
  }

  public void showAchievementList() {

  }

  public void toggleAchievementList() {

  }

  public void updateAchievementsListBadgeCount(int badgeCount) {

  }

  public void showAchievementMap() {

  }

  public void showTierBrowserForAchievementId(Double achievementId) {

  }

  public void toggleAchievementMap() {

  }

  public void updateAchievementsMapBadgeCount(int badgeCount) {

  }

  /**
   * Resolves false whatever levelId is passed.
   */
  public void showBookDetailViewForLevel(Double levelId, Promise promise) {
    promise.resolve(false);
  }

  public void onFetchAchievementProgress(AchievementsResponse response) {
  }

}
